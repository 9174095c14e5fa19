/*
 * Fetches the server's feature settings through a Retrofit service built from the wrapped client.
 * It converts the response with the injected transformer and wraps either the entity or the error
 * in a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.features

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class FeaturesGateway<Entity>(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<FeaturesResponse, Entity>
) : Gateway<Entity> {

    /**
     * A throw from transform is also caught by onErrorReturn.
     */
    override fun execute() = createRequest()
        .map { DomainGatewayResult(responseTransformer.transform(it)) }
        .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Observable<FeaturesResponse> = with(apiClientWrapper) {
        client.create(FeaturesService::class.java).features()
    }
}
