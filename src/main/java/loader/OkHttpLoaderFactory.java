package loader;

import okhttp3.Call;
import okhttp3.OkHttpClientWrapper;
import okhttp3.Request;

/** URL loader factory for the image loader: URL loads go through the given OkHttp client. */
public final class OkHttpLoaderFactory implements Call.Factory {
    public final OkHttpClientWrapper client;

    public OkHttpLoaderFactory(OkHttpClientWrapper client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
