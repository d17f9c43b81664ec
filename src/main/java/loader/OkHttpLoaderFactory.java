package loader;

import okhttp3.COH1_2;
import okhttp3.Call;
import okhttp3.Request;

/** URL loader factory for the image loader: URL loads go through the given OkHttp client. */
public final class OkHttpLoaderFactory implements Call.Factory {
    public final COH1_2 client;

    public OkHttpLoaderFactory(COH1_2 client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
