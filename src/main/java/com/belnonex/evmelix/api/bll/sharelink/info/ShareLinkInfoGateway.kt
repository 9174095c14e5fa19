/*
 * Fetches details of a share link by id, with an optional password, through SharelinkService and
 * maps them to the caller's entity type. The request is a Single, and execute transforms its one
 * value. Any error, including one from the transformer, becomes a DomainGatewayResult holding the
 * throwable. The Single is then exposed as an Observable to fit the Gateway contract.
 */
package com.belnonex.evmelix.api.bll.sharelink.info

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.Single

class ShareLinkInfoGateway<Entity>(private val id: String,
                                   private val password: String?,
                                   private val apiClientWrapper: ApiClientWrapper,
                                   private val responseTransformer: ResponseTransformer<ShareLinkInfoResponse, Entity>) : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map {
                    DomainGatewayResult<Entity>(responseTransformer.transform(it))
                }
                .onErrorReturn {
                    DomainGatewayResult(it)
                }.toObservable()
    }

    /**
     * password may be null and is passed on as given.
     */
    private fun createRequest(): Single<ShareLinkInfoResponse> {
        return apiClientWrapper.client
                .create(SharelinkService::class.java)
                .getShareLinkInfo(id = id,
                        password = password)
    }
}
