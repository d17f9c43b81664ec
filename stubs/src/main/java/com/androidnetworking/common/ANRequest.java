// Stand-in for Fast Android Networking's ANRequest and its builders: sends over OkHttp off the main thread, answers on it.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "an-request");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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
            try (Response response = AndroidNetworking.client().newCall(request).execute()) {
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

    /** The calls shared by the GET and POST builders. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        Object tag;

        Builder(String url) {
            this.url = url;
        }

        public B addHeaders(String name, String value) {
            headers.put(name, value);
            return (B) this;
        }

        public B addHeaders(Map<String, String> values) {
            headers.putAll(values);
            return (B) this;
        }

        public B addQueryParameter(String name, String value) {
            query.put(name, value);
            return (B) this;
        }

        public B setTag(Object tag) {
            this.tag = tag;
            return (B) this;
        }

        abstract RequestBody body();

        abstract String method();

        public ANRequest build() {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : query.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            Request.Builder builder = new Request.Builder().url(urlBuilder.build()).method(method(), body()).tag(tag);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            return new ANRequest(builder.build());
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        RequestBody body() {
            return null;
        }

        @Override
        String method() {
            return "GET";
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        final Map<String, String> form = new LinkedHashMap<>();
        String rawBody;
        MediaType rawType;

        public PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder addBodyParameter(String name, String value) {
            form.put(name, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> values) {
            form.putAll(values);
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject json) {
            rawBody = json.toString();
            rawType = MediaType.get("application/json; charset=utf-8");
            return this;
        }

        public PostRequestBuilder addStringBody(String body) {
            rawBody = body;
            rawType = MediaType.get("text/plain; charset=utf-8");
            return this;
        }

        @Override
        RequestBody body() {
            if (rawBody != null) {
                return RequestBody.create(rawBody, rawType);
            }
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                formBody.add(e.getKey(), e.getValue());
            }
            return formBody.build();
        }

        @Override
        String method() {
            return "POST";
        }
    }
}
