package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import app.webview.compat.TaskDispatcher;

import java.util.ArrayList;
import java.util.Collections;

import requests.PendingPermissionRequest;

/**
 * Runtime-permission helper: the application context and preferences set by Appcontroller, the
 * pending requests that BaseActivity.onRequestPermissionsResult settles, and the checks.
 */
public class AppContextHolder {
    public static Context context;
    public static SharedPreferences preferences;
    public static final ArrayList<PendingPermissionRequest> requests = new ArrayList<>();

    public static boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionGranted(String permission) {
        return hasPermission(permission);
    }

    public static boolean hasPermissions(Context ctx, String[] permissions) {
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ctx.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls the handler at once when the permission is held; otherwise records the request and asks
     * the system, whose answer reaches BaseActivity.onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, String permission, TaskDispatcher handler) {
        if (hasPermissions(activity, new String[]{permission})) {
            handler.requestStoragePermission();
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, permission);
        PendingPermissionRequest request = new PendingPermissionRequest(permissions, handler);
        requests.add(request);
        activity.requestPermissions(new String[]{permission}, request.requestCode);
    }
}
