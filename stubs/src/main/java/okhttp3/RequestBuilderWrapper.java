// Stand-in for OkHttp's Request.Builder under its obfuscated name coI2_2: fills a real Request.Builder.
package okhttp3;

public class RequestBuilderWrapper {
    final Request.Builder builder = new Request.Builder();

    /** url */
    public RequestBuilderWrapper url(String url) {
        builder.url(url);
        return this;
    }

    /** method */
    public RequestBuilderWrapper method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    /** header */
    public RequestBuilderWrapper header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** build */
    public Request build() {
        return builder.build();
    }
}
