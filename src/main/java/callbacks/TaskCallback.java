package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/**
 * Listeners of the remote-config fetch started in Appcontroller: kind 2 reports the completed
 * fetch-and-activate, kind 3 a failure. Neither throws.
 */
public final class TaskCallback implements OnCompleteListener, OnFailureListener {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.w("RemoteConfig", "Config fetch failed", task.getException());
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("RemoteConfig", "Config fetch failed", e);
    }
}
