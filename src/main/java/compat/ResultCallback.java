package compat;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;

/**
 * Answers of result launchers. Kind 9: the video home's storage-permission request; a grant builds
 * the tabs, a refusal shows the rationale once more and then only a notice.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 9) {
            MainActivity activity = (MainActivity) target;
            if (Boolean.TRUE.equals(result)) {
                activity.onReady();
            } else if (!activity.rationaleShown) {
                activity.rationaleShown = true;
                activity.showStoragePermissionRationale();
            } else {
                Toast.makeText(activity, "Storage permission required for fetch videos", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
