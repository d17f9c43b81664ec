// Stand-in for Fast Android Networking's ANRequest and its GET builder: sends over OkHttp off the main thread, answers on it.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * There is no tag, priority or cancel here, so a sent request always reaches its listener; Fast
 * Android Networking's ANRequest can be cancelled, which stops delivery.
 */
public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "an-request");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public void getAsString(StringRequestListener listener) {
        send(body -> body, listener::onResponse, listener::onError);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        send(JSONObject::new, listener::onResponse, listener::onError);
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        send(body -> new Gson().fromJson(body, type), listener::onResponse, listener::onError);
    }

    interface Parser<T> {
        T parse(String body) throws Exception;
    }

    interface Sink<T> {
        void accept(T value);
    }

    private <T> void send(Parser<T> parser, Sink<T> onResponse, Sink<ANError> onError) {
        EXECUTOR.execute(() -> {
            String body;
            int code;
            try (Response response = CLIENT.newCall(request).execute()) {
                code = response.code();
                body = response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                ANError error = new ANError(0, null, "connectionError", e);
                MAIN.post(() -> onError.accept(error));
                return;
            }
            if (code / 100 != 2) {
                ANError error = new ANError(code, body, "responseFromServerError", null);
                MAIN.post(() -> onError.accept(error));
                return;
            }
            try {
                T value = parser.parse(body);
                MAIN.post(() -> onResponse.accept(value));
            } catch (Exception e) {
                ANError error = new ANError(code, body, "parseError", e);
                MAIN.post(() -> onError.accept(error));
            }
        });
    }

    public static class GetRequestBuilder {
        final Request.Builder builder;

        public GetRequestBuilder(String url) {
            builder = new Request.Builder().url(url);
        }

        public GetRequestBuilder addHeaders(Map<String, String> values) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.build());
        }
    }
}
