// Stand-in for Glide's Registry: replace(factory) replaces the URL loader.
package com.bumptech.glide;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class Registry {
    /** The replacing URL loader factory, an okhttp3 Call.Factory that URL loads go through. */
    public Object urlLoaderFactory;

    public Registry replace(Object factory) {
        urlLoaderFactory = factory;
        return this;
    }

    /** Fetches a URL's bytes with the registered client. */
    byte[] fetch(String url) throws IOException {
        try (Response response = ((Call.Factory) urlLoaderFactory).newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().bytes();
        }
    }
}
