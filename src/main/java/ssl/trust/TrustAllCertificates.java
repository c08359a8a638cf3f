/*
 * X509 trust manager that checks client and server chains with the platform's default trust
 * manager, looked up anew on each check, while reporting no accepted issuers.
 */
package ssl.trust;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that validates certificate chains against the platform's
 * default trust store.
 */
public final class TrustAllCertificates implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array regardless of what the default trust store holds.
        return new X509Certificate[0];
    }

    /** Looks up the platform's default X509 trust manager. */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures surface as CertificateException, so a check fails instead of
            // passing.
            throw new CertificateException(e);
        }
        // Reached when the factory yields no X509TrustManager; the chain is then rejected.
        throw new CertificateException("No default X509TrustManager available");
    }
}
