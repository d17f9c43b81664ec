// Stand-in for OkHttp's Request.Builder under its obfuscated name coI2_2: fills a real Request.Builder.
package okhttp3;

import androidx.appcompat.widget.NJJhy_2;

public class coI2_2 {
    final Request.Builder builder = new Request.Builder();

    /** url */
    public coI2_2 YJN(String url) {
        builder.url(url);
        return this;
    }

    /** method */
    public coI2_2 YhZ(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    /** header */
    public coI2_2 aux(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** build */
    public NJJhy_2 Ahx() {
        return new NJJhy_2(builder.build());
    }
}
