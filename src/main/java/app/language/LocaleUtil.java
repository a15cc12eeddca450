package app.language;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * Maps the stored language code to a Locale. The codes use the Android resource-qualifier form
 * such as "de-rDE".
 */
public class LocaleUtil {

    public static String languageKey = "Language";

    /**
     * A null lang throws from the string switch.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Locale toLocale( String lang) {
        switch (lang) {
            case "en":
                return Locale.ENGLISH;
            case "it":
                return Locale.ITALY;
            case "fr-rFR":
                return Locale.FRANCE;
            case "zh":
                return Locale.CHINA;
            case "nl":
                return Locale.forLanguageTag("nl");
            // For these codes the region passed to Locale keeps the leading "r", for example
            // "rDE", so the country is not a two-letter ISO code; only en, it, fr-rFR, zh and nl
            // map to standard locales.
            case "ar-rIL":
                return new Locale("ar", "rIL");
            case "de-rDE":
                return new Locale("de", "rDE");
            case "es-rES":
                return new Locale("es", "rES");
            case "hu-rHU":
                return new Locale("hu", "rHU");
            case "ja-rJP":
                return new Locale("ja", "rJP");
            case "ko-rKR":
                return new Locale("ko", "rKR");
            case "nb-rNO":
                return new Locale("nb", "rNO");
            case "pl-rPL":
                return new Locale("pl", "rPL");
            case "zh-rTW":
                return new Locale("zh", "rTW");
            case "pt-rPT":
                return new Locale("pt", "rPT");
            case "ro-rRO":
                return new Locale("ro", "rRO");
            case "ru-rRU":
                return new Locale("ru", "rRU");
            case "sv-rSE":
                return new Locale("sv", "rSE");
            case "tr-rTR":
                return new Locale("tr", "rTR");
            case "uk-rUA":
                return new Locale("uk", "rUA");
            // Any unknown code, including an empty string, falls back to Chinese.
            default:
                return Locale.CHINA;
        }
    }

}
