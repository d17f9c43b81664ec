// Stand-in for OkHttp's OkHttpClient.Builder: fills a real OkHttpClient.Builder.
package okhttp3;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpClientBuilderWrapper {
    final OkHttpClient.Builder builder;
    public SSLSocketFactory sslSocketFactoryOrNull;
    public X509TrustManager x509TrustManagerOrNull;
    /** routeDatabase (cleared when the TLS setup changes) */
    public Object routeDatabase;
    /** certificateChainCleaner (the real builder derives its own from x509TrustManagerOrNull) */
    public Object certificateChainCleaner;
    public CookieJar cookieJar;

    public OkHttpClientBuilderWrapper() {
        builder = new OkHttpClient.Builder();
    }

    /** client.newBuilder() */
    public OkHttpClientBuilderWrapper(OkHttpClientWrapper client) {
        builder = client.client.newBuilder();
    }

    public OkHttpClientBuilderWrapper addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    public OkHttpClientBuilderWrapper connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public OkHttpClientBuilderWrapper readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public OkHttpClientBuilderWrapper writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    /**
     * Only the cookie jar, plus the socket factory and trust manager when both are set, reach the
     * real builder; routeDatabase and certificateChainCleaner are never passed on and have no
     * effect.
     */
    OkHttpClient build() {
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        if (sslSocketFactoryOrNull != null && x509TrustManagerOrNull != null) {
            builder.sslSocketFactory(sslSocketFactoryOrNull, x509TrustManagerOrNull);
        }
        return builder.build();
    }
}
