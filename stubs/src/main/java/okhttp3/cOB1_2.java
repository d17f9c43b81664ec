// Stand-in for OkHttp's OkHttpClient.Builder under its obfuscated name cOB1_2: fills a real OkHttpClient.Builder.
package okhttp3;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class cOB1_2 {
    final OkHttpClient.Builder builder;
    /** sslSocketFactory */
    public SSLSocketFactory COX;
    /** x509TrustManager */
    public X509TrustManager COZ;
    /** routeDatabase (cleared when the TLS setup changes) */
    public Object pRnki;
    /** certificateChainCleaner (the real builder derives its own from COZ) */
    public Object nJY;
    /** cookieJar */
    public CookieJar coJ;

    public cOB1_2() {
        builder = new OkHttpClient.Builder();
    }

    /** client.newBuilder() */
    public cOB1_2(COH1_2 client) {
        builder = client.client.newBuilder();
    }

    /** addInterceptor */
    public cOB1_2 aux(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /** connectTimeout */
    public cOB1_2 Ahx(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    /** readTimeout */
    public cOB1_2 YhZ(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    /** writeTimeout */
    public cOB1_2 ahx(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    OkHttpClient build() {
        if (coJ != null) {
            builder.cookieJar(coJ);
        }
        if (COX != null && COZ != null) {
            builder.sslSocketFactory(COX, COZ);
        }
        return builder.build();
    }
}
