/*
 * Requests the information of one share by id and delivers it as a gateway result. A single
 * response from ShareService is mapped through the transformer, and errors from either the call or
 * the transformer are folded into a result holding the throwable. The outcome is then exposed as
 * an Observable of one item.
 */
package com.belnonex.evmelix.api.bll.share.info

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable
import io.reactivex.Single

class ShareInfoGateway<Entity>(private val id: String,
                               private val apiClientWrapper: ApiClientWrapper,
                               private val responseTransformer: ResponseTransformer<ShareInfoResponse, Entity>)
    : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map { result -> DomainGatewayResult(responseTransformer.transform(result)) }
                .onErrorReturn { throwable ->  DomainGatewayResult<Entity>(throwable) }
                .toObservable()
    }

    private fun createRequest(): Single<ShareInfoResponse> =
            apiClientWrapper.client.create(ShareService::class.java).getShareInfo(id)
}
