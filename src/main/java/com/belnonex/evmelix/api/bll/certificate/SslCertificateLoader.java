/*
 * Supplies no certificate: load always yields an absent Optional.
 */
package com.belnonex.evmelix.api.bll.certificate;

import com.belnonex.evmelix.core.optional.Optional;

import java.security.cert.X509Certificate;

public class SslCertificateLoader {
    public Optional<X509Certificate> load() {
        return Optional.absent();
    }
}
