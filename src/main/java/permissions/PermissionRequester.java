package permissions;

import android.app.Activity;

/** Asks the system for runtime permissions; the answer reaches the activity's onRequestPermissionsResult. */
public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
