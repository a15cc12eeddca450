/*
 * Configures screen adaptation through the AutoSize library and converts sizes for views in the
 * unit it uses. initAutoSize switches off dp and sp scaling and selects millimetre subunits.
 * Before each activity is adapted, it also sets the real screen size and a design size that
 * follows the orientation.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 适配工具类
 */
public class AutoSizeUtils {

    /**
     * Passes the value to TypedValue.applyDimension as millimetres, the same subunit initAutoSize
     * selects, giving px = value × xdpi / 25.4. For example, 440 at an xdpi of 320 gives about
     * 5543.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, dp, context.getResources().getDisplayMetrics());
    }

    public static void initAutoSize() {
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                // Landscape swaps the design size to 1334 × 750 so the longer design edge follows
                // the longer screen edge. Portrait uses 750 × 1334.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(1334).setDesignHeightInDp(750);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(750).setDesignHeightInDp(1334);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        })
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
    }
}
