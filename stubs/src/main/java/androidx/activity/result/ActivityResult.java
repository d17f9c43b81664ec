// Stand-in for androidx.activity.result.ActivityResult: a returned result code (the app reads no
// result data).
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int resultCode;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
