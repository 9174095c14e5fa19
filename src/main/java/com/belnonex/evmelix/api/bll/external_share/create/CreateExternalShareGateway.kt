/*
 * Creates one external share and hands the server's record back as the caller's Entity type.
 * Calling execute asks the wrapped client for a service, posts id and type plus whichever of
 * password and label are set, then runs the single response through the supplied transformer.
 * Success and failure both come out as one DomainGatewayResult emission rather than as an error
 * signal.
 */
package com.belnonex.evmelix.api.bll.external_share.create

import com.belnonex.evmelix.api.bll.external_share.ExternalShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ExternalShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.Single

class CreateExternalShareGateway<Entity>(private val id: String,
                                             private val type: String,
                                             private val password: String?,
                                             private val label: String?,
                                             private val apiClientWrapper: ApiClientWrapper,
                                             private val responseTransformer: ResponseTransformer<ExternalShareEntityResponse, Entity>)
    : Gateway<Entity> {

    /**
     * onErrorReturn catches failures from the request and exceptions thrown by transform alike, so
     * the observable emits one result and completes.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            createRequest()
                    .map { DomainGatewayResult(responseTransformer.transform(it)) }
                    .onErrorReturn { DomainGatewayResult(it) }
                    .toObservable()

    /**
     * A new service proxy is built on every call, and the request goes out only when the returned
     * Single is subscribed.
     */
    private fun createRequest(): Single<ExternalShareEntityResponse> =
            apiClientWrapper.client
                    .create(ExternalShareService::class.java)
                    .createExternalShare(id, type, createRequestParameters())

    /**
     * A null password or label is left out of the map rather than sent as an empty value; for
     * example, password "x" with a null label gives {password=x}.
     */
    private fun createRequestParameters(): Map<String, String> = mutableMapOf<String, String>().also {
        password?.let { password -> it[PASSWORD_REQUEST_PARAMETER] = password }
        label?.let { label -> it[LABEL_REQUEST_PARAMETER] = label }
    }

    companion object {
        private const val PASSWORD_REQUEST_PARAMETER = "password"
        private const val LABEL_REQUEST_PARAMETER = "label"
    }

}
