/*
 * Shows a centered short toast, reusing one static Toast so that each call replaces the text
 * instead of creating a new toast.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static Toast toast;

    public static void showToast(Context context, int message) {
        try {
            // An unknown resource id makes getString throw; the exception is caught and printed.
            showToastText(context, context.getString(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastText(Context context, String message) {
        try {
            if (toast == null) {
                // Later calls reuse this toast, so it keeps the first context it was made with.
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
