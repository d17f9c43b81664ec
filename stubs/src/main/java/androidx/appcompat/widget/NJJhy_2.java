// Stand-in for OkHttp's Request, obfuscated as NJJhy_2 and placed in this package: holds the real okhttp3.Request.
package androidx.appcompat.widget;

import okhttp3.Request;

public class NJJhy_2 {
    public final Request request;

    public NJJhy_2(Request request) {
        this.request = request;
    }
}
