/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served here), written
 * from the app's calls. Once init(Application) has run (the app calls it at start), every
 * activity is adapted in its onCreate, before its views are made: the listener's onAdaptBefore
 * runs, then the subunit (MM or PT) is scaled so that the design width spans the screen width,
 * then onAdaptAfter. dp and sp are scaled the same way when their support is on.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;
import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private onAdaptListener listener;
    private Application application;
    private int screenWidth, screenHeight, designWidth = 360, designHeight = 640;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig init(Application application) {
        // Only a repeated init of the same application is skipped: a new one (Robolectric makes one
        // per test in its shared sandbox) gets its own callbacks.
        if (this.application == application) return this;
        this.application = application;
        int[] size = ScreenUtils.getScreenSize(application);
        screenWidth = size[0];
        screenHeight = size[1];
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    private void adapt(Activity activity) {
        if (listener != null) listener.onAdaptBefore(activity, activity);
        DisplayMetrics[] all = {activity.getResources().getDisplayMetrics(), application.getResources().getDisplayMetrics()};
        float scale = (float) screenWidth / designWidth;
        for (DisplayMetrics metrics : all) {
            if (unitsManager.isSupportDP()) {
                metrics.density = scale;
                metrics.densityDpi = (int) (scale * DisplayMetrics.DENSITY_DEFAULT);
            }
            if (unitsManager.isSupportSP()) metrics.scaledDensity = scale;
            if (unitsManager.getSupportSubunits() == Subunits.MM) metrics.xdpi = scale * 25.4f;
            else if (unitsManager.getSupportSubunits() == Subunits.PT) metrics.xdpi = scale * 72f;
            else if (unitsManager.getSupportSubunits() == Subunits.IN) metrics.xdpi = scale;
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidth) {
        this.designWidth = designWidth;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeight) {
        this.designHeight = designHeight;
        return this;
    }
}
