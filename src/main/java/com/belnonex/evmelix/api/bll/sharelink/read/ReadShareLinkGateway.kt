/*
 * Reads one share link, identified by `linkId`, and converts it to the caller's entity type
 * through the supplied transformer. `createRequest` calls `readShareLink` on a service created
 * from the wrapper's client, passing the link id and a comma-joined field selection. `execute`
 * maps the response through the transformer and turns any failure into an error-carrying
 * `DomainGatewayResult`.
 */
package com.belnonex.evmelix.api.bll.sharelink.read

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class ReadShareLinkGateway<Entity>(
    private val linkId: String,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<ShareLinkEntityResponse, Entity>)
    : Gateway<Entity> {

    /**
     * Failures in the request and in the transformer both come out of `onErrorReturn` as a
     * `DomainGatewayResult` built from the throwable, so the stream does not terminate with an
     * error.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
            .map { it -> DomainGatewayResult(responseTransformer.transform(it)) }
            .onErrorReturn { it -> DomainGatewayResult(it) }

    }

    /**
     * `linkId` is passed unchanged; no emptiness or format check happens here.
     */
    private fun createRequest(): Observable<ShareLinkEntityResponse> {
        return apiClientWrapper.client
            .create(SharelinkService::class.java)
            .readShareLink(linkId, getRequestFields())
    }

    @Suppress("SpellCheckingInspection")
    private fun getRequestFields(): String? {
        return listOf(
            "id",
            "status",
            "path",
            "uri",
            "count",
            "maxcount",
            "created",
            "last_modified",
            "ttl",
            "password",
            "name",
            "pid",
            "size",
            "type",
            "writable",
            "share_type",
            "has_password",
            "readable",
            "remaining")
            .joinToString(",")
    }

}
