// Stand-in for androidx.activity.result.ActivityResult: a result code and its data.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    // renamed resultCode
    public final int cOC;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.cOC = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return cOC;
    }

    public Intent getData() {
        return data;
    }
}
