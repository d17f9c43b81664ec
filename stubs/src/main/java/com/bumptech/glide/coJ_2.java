// Stand-in for Glide's Registry (obfuscated as coJ_2): cOPde(factory) replaces the URL loader.
package com.bumptech.glide;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class coJ_2 {
    /** The replacing URL loader factory; URL loads go through it when it is an okhttp3 Call.Factory. */
    public Object urlLoaderFactory;

    public coJ_2 cOPde(Object factory) {
        urlLoaderFactory = factory;
        return this;
    }

    /** Fetches a URL's bytes with the registered client, or with java.net when there is none. */
    byte[] fetch(String url) throws IOException {
        if (urlLoaderFactory instanceof Call.Factory) {
            try (Response response = ((Call.Factory) urlLoaderFactory).newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return response.body().bytes();
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return RequestBuilder.readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
