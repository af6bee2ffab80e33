/*
 * Supplies the TLS pieces RetrofitManager passes to OkHttp: a TLSv1.2 socket factory built on a
 * given trust manager, that trust manager, and a hostname verifier. The trust manager applies its
 * own checks first and then hands the chain to the platform's default trust managers. Setup
 * failures are reported to CrashReport.
 */
package com.alrolia.network.http;

import com.alrolia.ajzbase.utils.crash.report.CrashReport;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SSLSocketClient {

    static SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Only the given trust manager is installed, with no key managers and the default
            // SecureRandom, so no client certificate is presented.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();

        } catch (GeneralSecurityException e) {
            Throwable throwable = new Throwable();
            throwable.setStackTrace(e.getStackTrace());
            CrashReport.logException(throwable);
            return null;
        }
    }

    static X509TrustManager createTrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            // The chain must be non-null and non-empty, and the key exchange must be exactly
            // ECDHE_RSA. For example, authType "RSA" is rejected before any certificate is
            // examined.
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain == null)
                    throw new CertificateException("checkClientTrusted: X509Certificate array is null");

                if (!(0 < chain.length))
                    throw new CertificateException("checkClientTrusted: X509Certificate is empty");

                if (!("ECDHE_RSA".equals(authType)))
                    throw new CertificateException("checkClientTrusted: AuthType is not ECDHE_RSA");

                try {
                    // init with a null KeyStore loads the system's default trusted certificates,
                    // and every default trust manager must then accept the chain.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    tmf.init((KeyStore) null);

                    for (TrustManager trustManager : tmf.getTrustManagers())
                        ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);

                } catch (KeyStoreException | NoSuchAlgorithmException e) {
                    Throwable throwable = new Throwable();
                    throwable.setStackTrace(e.getStackTrace());
                    CrashReport.logException(throwable);
                    // Without the system trust managers the chain cannot be verified
                    throw new CertificateException(e);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // An empty array means no certificate issuers are advertised.
                return new X509Certificate[0];
            }
        };
    }

    static HostnameVerifier createHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform's default verifier, which matches the hostname against
                // the server certificate.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

}
