package com.belnonex.evmelix.api.bll.oauth

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import io.reactivex.Observable

/**
 * Revokes a refresh token at the authorization server. A non-2xx answer becomes an unknown-error
 * result carrying the HTTP message; request failures become error results too.
 */
class RevokeTokenGateway(
    private val token: String,
    private val clientId: String,
    private val clientSecret: String,
    private val apiClientWrapper: ApiClientWrapper
) : Gateway<Unit> {

    override fun execute(): Observable<DomainGatewayResult<Unit>> =
        apiClientWrapper.client.create(RevokeTokenService::class.java)
            .revoke(clientId, clientSecret, token)
            .map { response ->
                if (response.isSuccessful) {
                    DomainGatewayResult(Unit)
                } else {
                    DomainGatewayResult<Unit>(ApiException(ErrorCode.UNKNOWN_ERROR, response.message()))
                }
            }
            .onErrorReturn { DomainGatewayResult(it) }
            .toObservable()
}
