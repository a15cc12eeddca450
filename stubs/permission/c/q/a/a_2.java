// Stand-in for the runtime-permission library the app calls under the obfuscated names c.q.a.*
// (not identified, not served by any registry here). It shows no rationale or denied dialog: it
// asks the platform whether each permission of the request is granted and answers the listener,
// granted when all are, else denied with the list of those that are not.
package c.q.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    /** The checker for this context. */
    public static a_2 b(Context context) {
        return new a_2(context);
    }

    /** Checks the request's permissions and answers the listener at once. */
    public void c(d_2 request, b_2 listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : request.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) listener.a();
        else listener.b(denied);
    }
}
