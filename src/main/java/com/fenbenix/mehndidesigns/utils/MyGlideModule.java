/*
 * Replaces Glide's network loading with an OkHttp-based loader whose TLS uses the platform's
 * default X509 trust manager. registerComponents builds that trust manager and an SSL socket
 * factory and copies both onto a client builder. It then wraps the builder in an
 * OkHttpClientWrapper and swaps an OkHttpLoaderFactory around that client into Glide's registry.
 * Any failure while building is rethrown unchecked, so Glide setup stops instead of continuing
 * without the client.
 */
package com.fenbenix.mehndidesigns.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import kotlin.jvm.internal.Intrinsics;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import loader.OkHttpLoaderFactory;

import module.BaseGlideModule;

import okhttp3.OkHttpClientBuilderWrapper;
import okhttp3.OkHttpClientWrapper;

import platform.TlsPlatform;



public class MyGlideModule extends BaseGlideModule {

    @Override
    public final void registerComponents(Context context, Glide builder, Registry glide) {
        OkHttpClientWrapper okHttpClient = null;
        try {
            // Create an OkHttp client
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = null;
            // Only the first X509 trust manager is kept; any others in the array are ignored.
            for (TrustManager tm : trustManagers) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered, and server trust rests on
            // the single trust manager found above.
            sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClientBuilderWrapper clientBuilder = new OkHttpClientBuilderWrapper();
            Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            // Changing the TLS setup invalidates the cached route data
            if (!Intrinsics.areEqual(sslSocketFactory, clientBuilder.sslSocketFactoryOrNull) || !Intrinsics.areEqual(trustManager, clientBuilder.x509TrustManagerOrNull)) {
                clientBuilder.routeDatabase = null;
            }
            // The socket factory, chain cleaner and trust manager are set together, so all three
            // derive from the same trust manager.
            clientBuilder.sslSocketFactoryOrNull = sslSocketFactory;
            clientBuilder.certificateChainCleaner = TlsPlatform.current.certificateChainCleaner(trustManager);
            clientBuilder.x509TrustManagerOrNull = trustManager;

            okHttpClient = new OkHttpClientWrapper(clientBuilder);
        } catch (Exception e){
            throw new RuntimeException(e);
        }

        // okHttpClient cannot be null here, because every failure path above throws.
        OkHttpLoaderFactory urlFactory = new OkHttpLoaderFactory(okHttpClient);
        glide.replace(urlFactory);
    }

    @Override
    public final void isManifestParsingEnabled() {
        throw null;
    }
}
