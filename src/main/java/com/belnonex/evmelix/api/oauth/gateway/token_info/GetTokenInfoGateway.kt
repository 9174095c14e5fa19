/*
 * Wraps the token-info request as a Gateway. execute() creates the info service from the client
 * wrapper, sends the access token fixed at construction and maps the reply through the transformer
 * into a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.oauth.gateway.token_info

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult
import io.reactivex.Observable

/**
 * Reads what the server knows of an access token, such as how long it still lives.
 */
class GetTokenInfoGateway<Entity>(
        private val accessToken: String,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<TokenInfoResponse, Entity>
) : Gateway<Entity> {

    /**
     * The token is fixed at construction and sent on every call, so checking a refreshed token
     * needs a new gateway.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create(TokenInfoService::class)
                    .getTokenInfo(accessToken)
                    .toDomainGatewayResult(responseTransformer)
}
