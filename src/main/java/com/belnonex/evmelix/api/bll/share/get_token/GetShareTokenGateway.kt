/*
 * Fetches a share token for one share id, optionally with a password and salt, and wraps the
 * outcome for the gateway layer. execute builds the request through createRequest, converts the
 * single response with the injected transformer, and turns any failure into a result carrying the
 * throwable, so callers get exactly one item instead of an error signal.
 */
package com.belnonex.evmelix.api.bll.share.get_token

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable
import io.reactivex.Single

open class GetShareTokenGateway<Entity>(private val id: String,
                                        private val password: String?,
                                        private val salt: String?,
                                        private val apiClientWrapper: ApiClientWrapper,
                                        private val responseTransformer: ResponseTransformer<ShareTokenEntityResponse, Entity>)
    : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        // toObservable comes last, so the single response or the error result is emitted once and
        // the stream then completes.
        return createRequest()
                .map { result -> DomainGatewayResult(responseTransformer.transform(result)) }
                .onErrorReturn { throwable ->  DomainGatewayResult<Entity>(throwable) }
                .toObservable()
    }

    /**
     * password and salt are forwarded exactly as given, including null.
     */
    private fun createRequest(): Single<ShareTokenEntityResponse> =
            apiClientWrapper.client.create(ShareService::class.java).getShareToken(id, password, salt)
}
