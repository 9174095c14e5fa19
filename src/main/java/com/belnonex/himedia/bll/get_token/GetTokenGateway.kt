/*
 * Requests an access token and reduces the reply to the token string, wrapped in a
 * DomainGatewayResult.
 */
package com.belnonex.himedia.bll.get_token

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.EmptyResponseException
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.himedia.bll.AlbumService
import io.reactivex.Observable

class GetTokenGateway(private val apiClientWrapper: ApiClientWrapper) : Gateway<String> {

    override fun execute(): Observable<DomainGatewayResult<String>> =
        createRequest()
            .map { response -> response.access_token?.let { DomainGatewayResult(it) }
                ?: DomainGatewayResult(EmptyResponseException()) }
            .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Observable<TokenResponse> =
        apiClientWrapper.client.create(AlbumService::class.java).getToken()

}
