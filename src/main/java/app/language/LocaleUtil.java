/*
 * Maps the app's stored language codes to java.util.Locale values. languageKey names the KvStore
 * entry that LocaleContextHelper.wrapSaved reads the saved code from.
 */
package app.language;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Locale;

public class LocaleUtil {

    /**
     * Public and not final, so any code can reassign it. Whatever writes the saved language and
     * wrapSaved must see the same key value.
     */
    public static String languageKey = "Language";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Locale toLocale( String lang) {
        // Matching is exact and case-sensitive, so "EN" or "en-rUS" falls to the default
        // Locale.CHINA, the same as "zh". A null lang throws NullPointerException here. Codes
        // without a region can still differ: "en" gives Locale.ENGLISH with no country, but "it"
        // gives Locale.ITALY with country IT.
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
            // For these codes the region passed to Locale drops the leading "r", for example
            // "DE", so the country is a two-letter ISO code and every code maps to a standard
            // locale.
            case "ar-rIL":
                return new Locale("ar", "IL");
            case "de-rDE":
                return new Locale("de", "DE");
            case "es-rES":
                return new Locale("es", "ES");
            case "hu-rHU":
                return new Locale("hu", "HU");
            case "ja-rJP":
                return new Locale("ja", "JP");
            case "ko-rKR":
                return new Locale("ko", "KR");
            case "nb-rNO":
                return new Locale("nb", "NO");
            case "pl-rPL":
                return new Locale("pl", "PL");
            case "zh-rTW":
                return new Locale("zh", "TW");
            case "pt-rPT":
                return new Locale("pt", "PT");
            case "ro-rRO":
                return new Locale("ro", "RO");
            case "ru-rRU":
                return new Locale("ru", "RU");
            case "sv-rSE":
                return new Locale("sv", "SE");
            case "tr-rTR":
                return new Locale("tr", "TR");
            case "uk-rUA":
                return new Locale("uk", "UA");
            default:
                return Locale.CHINA;
        }
    }

}
