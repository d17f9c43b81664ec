// Stand-in for OkHttp's ResponseBody.
package okhttp3;

import java.io.IOException;
import java.io.UncheckedIOException;

public class ResponseBodyWrapper {
    public final ResponseBody body;

    public ResponseBodyWrapper(ResponseBody body) {
        this.body = body;
    }

    /** string(): reads the whole body and closes it. */
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
