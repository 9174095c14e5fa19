/*
 * Builds the gateway that fetches the Gallero license: each create call pairs a fixed address and
 * the shared API client wrapper with a new response transformer.
 */
package com.belnonex.evmelix.gallero.license_loader.license_gateway

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

class GalleroLicenseGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : GalleroLicenseGatewayFactory {

    override fun create(): Gateway<String> =
        GalleroLicenseGateway(
            "https://license.example/android/Gallero/AndroidGalleroLicense.txt",
            apiClientWrapper,
            GalleroLicenseResponseTransformer()
        )
}
