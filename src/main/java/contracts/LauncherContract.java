/*
 * Requests one runtime permission through the androidx request-permissions action and turns the
 * reply into a Boolean. createIntent wraps the permission name in a one-element array. parseResult
 * answers true only when the activity returned OK and every entry in the grant-results array is a
 * grant.
 */
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Kind 0 asks for one runtime permission (input: the permission name) and answers whether it was
 * granted.
 */
public final class LauncherContract extends ActivityResultContract {
    /**
     * These keys match the androidx request-permissions action and extras; parseResult reads the
     * grant results from the last key.
     */
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public LauncherContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object permission) {
        // The input is cast to String, so any other input type throws ClassCastException here.
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{(String) permission});
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // A cancelled request or a missing reply counts as denied.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return false;
        }
        int[] grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        // A missing or empty results array also counts as denied, so a request that ended without
        // answers never reads as a grant.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
