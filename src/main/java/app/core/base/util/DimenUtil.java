package app.core.base.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversion for the dialogs. Same unit as app.util.AutoSizeUtils.dpToPx, which needs the
 * AutoSize library: the value is taken in millimetres, the MM subunit AutoSize scales to the
 * design size.
 */
public class DimenUtil {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, dp, context.getResources().getDisplayMetrics());
    }
}
