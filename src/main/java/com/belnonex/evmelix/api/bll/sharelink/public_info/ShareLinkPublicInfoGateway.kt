/*
 * Fetches the public information of a share link by id alone, with no password, and maps it to the
 * caller's entity type. execute follows the same Single pipeline as ShareLinkInfoGateway: the
 * response goes through the transformer, and any error from the request or the transform becomes a
 * DomainGatewayResult built from the throwable. toObservable then adapts the single emission to
 * the Gateway interface.
 */
package com.belnonex.evmelix.api.bll.sharelink.public_info

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.Single

class ShareLinkPublicInfoGateway<Entity>(private val id: String,
                                         private val apiClientWrapper: ApiClientWrapper,
                                         private val responseTransformer: ResponseTransformer<ShareLinkPublicInfoResponse, Entity>) : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map {
                    DomainGatewayResult<Entity>(responseTransformer.transform(it))
                }
                .onErrorReturn {
                    DomainGatewayResult(it)
                }.toObservable()
    }

    private fun createRequest(): Single<ShareLinkPublicInfoResponse> {
        return apiClientWrapper.client
                .create(SharelinkService::class.java)
                .getShareLinkPublicInfo(id)
    }
}
