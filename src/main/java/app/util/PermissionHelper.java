/*
 * Each method builds a d_2 through d_2.b_2 from the same five string resources and a list of
 * permission names. It wraps the optional PermissionCallback in a b_2 whose a() calls onGranted
 * and whose b(list) calls onDenied. Both objects then go to a_2.b(context).c.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import app.resources.ResourceIds;
import c.q.a.a_2;
import c.q.a.b_2;
import c.q.a.d_2;

import java.util.List;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
        void onDenied(List<String> permissions);
    }

    public static void requestBluetoothPermissions(Context context, PermissionCallback callback) {
        d_2 rationale;

        // From API level 31 the list adds BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE and
        // BLUETOOTH_CONNECT, permission names that exist only from that level on.
        if (Build.VERSION.SDK_INT >= 31) {
            rationale = new d_2.b_2()
                    .o(context.getString(ResourceIds.str_premission_rational_message))
                    .k(context.getString(ResourceIds.str_premission_denied_message))
                    .j(context.getString(ResourceIds.str_premission_denied_close_btn_text))
                    .l(context.getString(ResourceIds.str_premission_denied_settings_btn_text))
                    .n(context.getString(ResourceIds.str_premission_rational_btn_text))
                    .m("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE",
                            "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION")
                    .i();
        } else {
            // Below level 31 the list holds only the two older Bluetooth permissions and both
            // location permissions; the resource strings are the same as in the other branch.
            rationale = new d_2.b_2()
                    .o(context.getString(ResourceIds.str_premission_rational_message))
                    .k(context.getString(ResourceIds.str_premission_denied_message))
                    .j(context.getString(ResourceIds.str_premission_denied_close_btn_text))
                    .l(context.getString(ResourceIds.str_premission_denied_settings_btn_text))
                    .n(context.getString(ResourceIds.str_premission_rational_btn_text))
                    .m("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .i();
        }

        b_2 listener = new b_2() {
            @Override
            public void a() {
                // A null callback is accepted; the listener then ignores both outcomes, and the
                // list given to b reaches onDenied as it is.
                if (callback != null) callback.onGranted();
            }

            @Override
            public void b(List<String> list) {
                if (callback != null) callback.onDenied(list);
            }
        };

        a_2.b(context).c(rationale, listener);
    }

    /**
     * The camera request has no SDK split; it asks for CAMERA and fine location with the same
     * resource strings as the Bluetooth request.
     */
    public static void requestCameraPermissions(Context context, PermissionCallback callback) {
        d_2 rationale = new d_2.b_2()
                .o(context.getString(ResourceIds.str_premission_rational_message))
                .k(context.getString(ResourceIds.str_premission_denied_message))
                .j(context.getString(ResourceIds.str_premission_denied_close_btn_text))
                .l(context.getString(ResourceIds.str_premission_denied_settings_btn_text))
                .n(context.getString(ResourceIds.str_premission_rational_btn_text))
                .m("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION")
                .i();

        b_2 listener = new b_2() {
            @Override
            public void a() {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void b(List<String> list) {
                if (callback != null) callback.onDenied(list);
            }
        };

        a_2.b(context).c(rationale, listener);
    }
}
