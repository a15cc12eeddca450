/*
 * Supplies the languages offered for selection, each a LanguageBean built from a native display
 * name, a code that LocaleUtil.toLocale matches to a specific locale, and a third string.
 */
package app.language;

import com.ixreno.lib_base.language.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageBeans {

    /**
     * Copies the arguments into a new ArrayList that the caller may change freely; a call with no
     * arguments gives an empty list.
     */
    public static List<LanguageBean> of(LanguageBean... languages) {
        List<LanguageBean> languageBeans = new ArrayList<>();
        for (LanguageBean language : languages) {
            languageBeans.add(language);
        }
        return languageBeans;
    }

    public static LanguageBean english() {
        return new LanguageBean("English", "en", "3");
    }

    public static LanguageBean french() {
        return new LanguageBean("Français", "fr-rFR", "2");
    }

    public static LanguageBean german() {
        return new LanguageBean("Deutsch", "de-rDE", "4");
    }

    public static LanguageBean italian() {
        return new LanguageBean("Italiano", "it", "5");
    }

    public static LanguageBean spanish() {
        return new LanguageBean("Español", "es-rES", "6");
    }

    public static LanguageBean swedish() {
        return new LanguageBean("Svenska", "sv-rSE", "7");
    }

}
