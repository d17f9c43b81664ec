// Stand-in for OkHttp's OkHttpClient.Builder under its obfuscated name cOB1_2: fills a real OkHttpClient.Builder.
package okhttp3;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpClientBuilderWrapper {
    final OkHttpClient.Builder builder;
    /** sslSocketFactory */
    public SSLSocketFactory sslSocketFactoryOrNull;
    /** x509TrustManager */
    public X509TrustManager x509TrustManagerOrNull;
    /** routeDatabase (cleared when the TLS setup changes) */
    public Object routeDatabase;
    /** certificateChainCleaner (the real builder derives its own from COZ) */
    public Object certificateChainCleaner;
    /** cookieJar */
    public CookieJar cookieJar;

    public OkHttpClientBuilderWrapper() {
        builder = new OkHttpClient.Builder();
    }

    /** client.newBuilder() */
    public OkHttpClientBuilderWrapper(OkHttpClientWrapper client) {
        builder = client.client.newBuilder();
    }

    /** addInterceptor */
    public OkHttpClientBuilderWrapper addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /** connectTimeout */
    public OkHttpClientBuilderWrapper connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    /** readTimeout */
    public OkHttpClientBuilderWrapper readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    /** writeTimeout */
    public OkHttpClientBuilderWrapper writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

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
