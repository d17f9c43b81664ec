package platform;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

/** The TLS facilities of the platform OkHttp runs on. */
public final class TlsPlatform {
    public static final TlsPlatform current = new TlsPlatform();

    public CertificateChainCleaner certificateChainCleaner(X509TrustManager trustManager) {
        return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
    }
}
