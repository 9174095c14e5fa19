/*
 * Updates one share's password and label and returns the server's updated record, converted by the
 * transformer. Unlike create, all four values are non-null and are always sent as query parameters
 * on a PUT, so none can be omitted here. Success and failure both arrive as one
 * DomainGatewayResult emission.
 */
package com.belnonex.evmelix.api.bll.external_share.update

import com.belnonex.evmelix.api.bll.external_share.ExternalShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ExternalShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.Single

class UpdateExternalShareGateway<Entity>(private val id: String,
                                             private val type: String,
                                             private val password: String,
                                             private val label: String,
                                             private val apiClientWrapper: ApiClientWrapper,
                                             private val responseTransformer: ResponseTransformer<ExternalShareEntityResponse, Entity>)
    : Gateway<Entity> {

    /**
     * Network errors and exceptions from transform both end in onErrorReturn, which turns them
     * into a DomainGatewayResult carrying the Throwable.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            createRequest()
                    .map { externalShareResponse ->
                        DomainGatewayResult(responseTransformer.transform(externalShareResponse))
                    }
                    .onErrorReturn { DomainGatewayResult(it) }
                    .toObservable()

    /**
     * A fresh Retrofit service is built for each execution, and the PUT is sent only once the
     * Single is subscribed.
     */
    private fun createRequest(): Single<ExternalShareEntityResponse> =
            apiClientWrapper
                    .client
                    .create(ExternalShareService::class.java)
                    .updateExternalShare(id, type, password, label)
}
