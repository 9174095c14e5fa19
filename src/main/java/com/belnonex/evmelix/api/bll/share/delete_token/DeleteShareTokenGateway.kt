/*
 * Removes the current share token and maps the server's reply into the caller's Entity type,
 * emitting either the mapped result or the error as a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.share.delete_token

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Open, so subclasses may extend it and override execute.
 */
open class DeleteShareTokenGateway<Entity>(
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<DeleteShareTokenEntityResponse, Entity>
) : Gateway<Entity> {

    /**
     * transform runs inside map, so an exception it throws is caught by onErrorReturn along with
     * request failures and reported as DomainGatewayResult(error).
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            createRequest()
                    .map { DomainGatewayResult(responseTransformer.transform(it)) }
                    .onErrorReturn { error -> DomainGatewayResult(error) }
                    .toObservable()

    private fun createRequest(): Single<DeleteShareTokenEntityResponse> =
            apiClientWrapper.client
                    .create(ShareService::class.java)
                    .deleteShareToken()

}
