// Stand-in for OkHttp's Request.Builder: fills a real Request.Builder.
package okhttp3;

public class RequestBuilderWrapper {
    final Request.Builder builder = new Request.Builder();

    public RequestBuilderWrapper url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilderWrapper method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public RequestBuilderWrapper header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public Request build() {
        return builder.build();
    }
}
