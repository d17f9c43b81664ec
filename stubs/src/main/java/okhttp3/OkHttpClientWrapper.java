// Stand-in for OkHttp's OkHttpClient: wraps a real okhttp3.OkHttpClient.
package okhttp3;

public class OkHttpClientWrapper implements Call.Factory {
    public final OkHttpClient client;

    public OkHttpClientWrapper() {
        this.client = new OkHttpClient();
    }

    public OkHttpClientWrapper(OkHttpClientBuilderWrapper builder) {
        this.client = builder.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
