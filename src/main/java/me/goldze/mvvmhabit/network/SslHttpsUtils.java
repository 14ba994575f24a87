/*
 * Builds the socket factory and trust manager pair that an OkHttp client takes, both from the
 * platform's default X509 trust manager. The nested SSLParams just carries that pair.
 */
package me.goldze.mvvmhabit.network;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 配置：使用系统默认的证书校验
 */
public class SslHttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * The platform's default trust store decides which servers are trusted. On failure both
     * fields stay null and the client keeps OkHttp's own defaults.
     */
    public static SSLParams getSslSocketFactory() {
        SSLParams params = new SSLParams();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system's default CA store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                // The first X509TrustManager found is used and the loop stops. The SSLContext is
                // built with that one alone, so the factory and params.trustManager agree.
                if (tm instanceof X509TrustManager) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{tm}, null);
                    params.trustManager = (X509TrustManager) tm;
                    params.sslSocketFactory = sslContext.getSocketFactory();
                    break;
                }
            }
        } catch (Exception e) {
            params.sslSocketFactory = null;
            params.trustManager = null;
        }
        return params;
    }
}
