/*
 * Fetches every external share and converts each response item with the transformer. It produces
 * one DomainGatewayResult holding a list of Entity in the order the server sent them. An empty
 * server list gives a result with an empty list.
 */
package com.belnonex.evmelix.api.bll.external_share.get

import com.belnonex.evmelix.api.bll.external_share.ExternalShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ExternalShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.Single

class GetExternalSharesGateway<Entity>(private val apiClientWrapper: ApiClientWrapper,
                                           private val responseTransformer: ResponseTransformer<ExternalShareEntityResponse, Entity>)
    : Gateway<List<Entity>> {

    /**
     * If transform throws on any item, the whole mapping fails and onErrorReturn wraps that error,
     * so callers never receive a partial list.
     */
    override fun execute(): Observable<DomainGatewayResult<List<Entity>>> =
            createRequest()
                    .map { externalSharesResponse ->
                        DomainGatewayResult(externalSharesResponse.map { responseTransformer.transform(it) })
                    }
                    .onErrorReturn { DomainGatewayResult(it) }
                    .toObservable()

    /**
     * The service proxy is created anew each time, and nothing is cached between executions.
     */
    private fun createRequest(): Single<List<ExternalShareEntityResponse>> =
            apiClientWrapper
                    .client
                    .create(ExternalShareService::class.java)
                    .getExternalShares()
}
