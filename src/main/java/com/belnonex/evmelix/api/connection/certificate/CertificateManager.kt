/*
 * Makes TLS trust only the one given certificate. It puts that certificate into an empty in-memory
 * key store, builds the platform's default trust manager over it, and sets up a TLS context whose
 * socket factory uses that trust. Both the trust manager and the socket factory are exposed
 * together.
 */
package com.belnonex.evmelix.api.connection.certificate

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CertificateManager(certificate: X509Certificate) {

    val trustManager: X509TrustManager
    val socketFactory: SSLSocketFactory

    init {
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        // Loading with no stream and no password creates an empty store; an unloaded store would
        // reject the certificate entry.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", certificate)

        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)
        trustManager = tmf.trustManagers[0] as X509TrustManager

        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, tmf.trustManagers, null)

        socketFactory = sslContext.socketFactory
    }

}
