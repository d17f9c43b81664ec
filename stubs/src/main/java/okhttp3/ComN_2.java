// Stand-in for OkHttp's ResponseBody under its obfuscated name ComN_2: nJF() = string().
package okhttp3;

import java.io.IOException;
import java.io.UncheckedIOException;

public class ComN_2 {
    public final ResponseBody body;

    public ComN_2(ResponseBody body) {
        this.body = body;
    }

    /** string(): reads the whole body and closes it. */
    public String nJF() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
