package app.ble.battery.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.a.p.dialog.LoadingDialog;

/**
 * Shows the loading dialog for a moment, then closes it and runs the follow-up on the UI thread.
 */
public class LoadingTask {
    public static final long DURATION_MS = 1500;

    public static void start(Context context, Runnable then) {
        LoadingDialog dialog = new LoadingDialog(context, null, false, false);
        dialog.show();
        // The main looper runs the dismiss and the follow-up on the UI thread, whatever thread
        // called start.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The dialog is closed before the follow-up runs.
            dialog.dismiss();
            then.run();
        }, DURATION_MS);
    }
}
