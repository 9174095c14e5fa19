package com.belnonex.evmelix.gallero.license_loader.license_gateway

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * Loads the scanner licence key from [url]. A response that holds no key, like a failed call, ends
 * in a result with an error.
 */
class GalleroLicenseGateway(
    private val url: String,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<ResponseBody, String?>
) : Gateway<String> {

    override fun execute(): Observable<DomainGatewayResult<String>> =
        apiClientWrapper.create(GalleroLicenseService::class)
            .loadGalleroLicense(url)
            .toObservable()
            .map { response ->
                responseTransformer.transform(response)?.let { DomainGatewayResult(it) }
                    ?: DomainGatewayResult<String>(IllegalStateException("The response holds no licence key"))
            }
            .onErrorReturn { DomainGatewayResult(it) }
}
