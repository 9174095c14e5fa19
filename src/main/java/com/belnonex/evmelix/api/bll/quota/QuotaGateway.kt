/*
 * Fetches quota zones for one scope and converts each returned item into the caller's entity type.
 * execute builds a QuotaService from the wrapped Retrofit client, requests it with the stored
 * scope and maps the list through the transformer.
 */
package com.belnonex.evmelix.api.bll.quota

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable

class QuotaGateway<Entity>(
        private val scope: String,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<QuotaResponse, Entity>)
    : Gateway<List<Entity>> {

    /**
     * Exposes the enum's scope strings as static fields so Java callers can pass them as the scope
     * argument.
     */
    companion object {
        @JvmField
        val SCOPE_ALL: String = QuotaService.Scope.ALL.scope
        @JvmField
        val SCOPE_USER: String = QuotaService.Scope.USER.scope
    }

    override fun execute(): Observable<DomainGatewayResult<List<Entity>>> =
            createRequest()
                    .map { parseResponse(it) }
                    .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Observable<List<QuotaResponse>> =
            apiClientWrapper.client.create(QuotaService::class.java).getZone(scope)

    private fun parseResponse(result: List<QuotaResponse>): DomainGatewayResult<List<Entity>>
            = DomainGatewayResult(result.map { responseTransformer.transform(it) })
}
