/*
 * Builds a TLS 1.2 context that trusts only the given certificate and exposes its socket factory
 * and trust manager.
 */
package tls

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustedSslContext(certificate: X509Certificate) {

    private val trustManager: X509TrustManager
    private val socketFactory: SSLSocketFactory

    init {

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // Loading with null sets up an empty in-memory store, which is needed before entries
            // can be added.
            load(null, null)
            setCertificateEntry("ca", certificate)
        }

        // The factory sees only this store, so server chains are checked against this one
        // certificate and not the platform authorities.
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        ).apply { init(keyStore) }
        trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // No key managers are given, so no client certificate is offered; the last null selects
        // the default random source.
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        socketFactory = sslContext.socketFactory
    }

    fun getSocketFactory(): SSLSocketFactory = socketFactory

    fun getTrustManager(): X509TrustManager = trustManager

}
