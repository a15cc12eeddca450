package app.resources;

import android.app.Application;

import java.text.NumberFormat;

/**
 * The application as the shared code sees it: its channel, the instance, and the number format
 * of the user's locale. BaseApp and MyApp are the same application under their own names.
 */
public class AppInitializer extends Application {
    /** The channel this build belongs to; code shared between products compares it. */
    public static final String CHANNEL = "Panel_Solaire";

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplication returns null until this has run.
        application = this;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    public static Application getApplication() {
        return application;
    }

    public static NumberFormat getNumberFormat() {
        // A new format for the default locale on each call, so a caller's changes to it stay its
        // own.
        return NumberFormat.getInstance();
    }
}
