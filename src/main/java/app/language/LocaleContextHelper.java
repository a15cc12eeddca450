/*
 * Applies a language code to Android resources in two ways. wrapSaved and wrapContext return a
 * context whose configuration carries the chosen locale, while applyLocale changes the given
 * context's resources in place. Both turn the code into a Locale through localeFor, which
 * delegates to LocaleUtil.toLocale and logs the locale's display name.
 */
package app.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.RequiresApi;

import app.util.KvStore;
import app.util.LogUtil;

import java.util.Locale;

public class LocaleContextHelper {

    /** The context in the language saved under LocaleUtil.languageKey; unchanged when none is saved. */
    public static Context wrapSaved(Context context) {
        String language = KvStore.getString(LocaleUtil.languageKey, "");
        return TextUtils.isEmpty(language) ? context : wrapContext(context, language);
    }

    public static Context wrapContext(Context context, String language) {
        // Below API 24 (N) the context comes back unchanged, so on those versions only applyLocale
        // can switch the language. The log line records the SDK level.
        int sdkInt = Build.VERSION.SDK_INT;
        LogUtil.debug("attachBaseContext: " + sdkInt);
        return sdkInt >= Build.VERSION_CODES.N ? createConfigContext(context, language) : context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void applyLocale(Context context, String language) {
        // A null or empty code returns early and leaves the current locale in place.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();
        config.setLocale(localeFor(language));
        res.updateConfiguration(config, dm);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Locale localeFor(String language) {
        Locale appLocale = LocaleUtil.toLocale(language);
        LogUtil.debug("getLocaleByLanguage: " + appLocale.getDisplayName());
        return appLocale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context createConfigContext(Context context, String language) {
        // Sets both the single locale and a one-entry LocaleList, so lookups see only this locale.
        // For example, "sv-rSE" yields Locale("sv", "SE"), while an unknown code yields
        // Locale.CHINA. The caller must use the returned context for the change to apply.
        Configuration config = context.getResources().getConfiguration();
        Locale appLocale = localeFor(language);

        config.setLocale(appLocale);
        config.setLocales(new LocaleList(appLocale));

        Context configContext = context.createConfigurationContext(config);

        return configContext;
    }

}
