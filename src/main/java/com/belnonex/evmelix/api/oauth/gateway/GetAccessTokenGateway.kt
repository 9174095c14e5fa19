/*
 * Wraps one token request as a Gateway. execute() creates the token service from the client
 * wrapper, posts the form fields given at construction and maps the reply through the transformer
 * into a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.oauth.gateway

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult
import io.reactivex.Observable

/**
 * Asks the token endpoint for a token with the given form fields; a failure arrives as a failed
 * DomainGatewayResult.
 */
class GetAccessTokenGateway<Entity>(
        private val params: Map<String, String>,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<GetAccessTokenResponse, Entity>
) : Gateway<Entity> {

    /**
     * A new service and Observable are made on every call, always sending the same params map.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create(AccessTokenService::class)
                    .getAccessToken(params)
                    .toDomainGatewayResult(responseTransformer)
}
