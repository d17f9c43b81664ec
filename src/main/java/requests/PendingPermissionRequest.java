/*
 * Request codes come from a shared static counter, and equality depends on the code alone.
 */
package requests;

import app.webview.compat.TaskDispatcher;

import java.util.ArrayList;

/** A pending permission request; two requests are equal when their request codes are. */
public class PendingPermissionRequest {
    public static int lastRequestCode = 0;

    public final int requestCode;
    public ArrayList<String> permissions;
    public TaskDispatcher handler;

    /**
     * Holds only a code, so it can act as a lookup key matching a full request through equals and
     * hashCode.
     */
    public PendingPermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public PendingPermissionRequest(ArrayList<String> permissions, TaskDispatcher handler) {
        // The & 0xff keeps codes in 0–255, so they repeat every 256 requests; for example, the
        // 256th request gets code 0.
        this.requestCode = ++lastRequestCode & 0xff;
        this.permissions = permissions;
        this.handler = handler;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PendingPermissionRequest && ((PendingPermissionRequest) other).requestCode == requestCode;
    }

    @Override
    public int hashCode() {
        return requestCode;
    }
}
