/*
 * Fetches the current user over Retrofit, converts the UserResponse into Entity with the injected
 * transformer and wraps it in a DomainGatewayResult. Each execute call builds the service from the
 * wrapped client.
 */
package com.belnonex.evmelix.api.bll.user

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable

class UserMeGateway<Entity>(private val apiClientWrapper: ApiClientWrapper,
                            private val responseTransformer: ResponseTransformer<UserResponse, Entity>)
    : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            createRequest()
                    .map { DomainGatewayResult(responseTransformer.transform(it)) }
                    .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Observable<UserResponse> =
            apiClientWrapper.client
                    .create(UserService::class.java)
                    .user()
}
