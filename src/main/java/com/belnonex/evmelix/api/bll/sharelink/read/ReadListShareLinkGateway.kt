/*
 * Fetches every share link from the server and turns each returned record into the caller's entity
 * type through the supplied transformer. `execute` builds the request, maps the whole response
 * list element by element, and wraps the outcome in a `DomainGatewayResult`. The request is made
 * through a `SharelinkService` created from the wrapper's client and is limited to the fields
 * named in `getRequestFields`. Errors reach subscribers as a result value rather than as a stream
 * failure.
 */
package com.belnonex.evmelix.api.bll.sharelink.read

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class ReadListShareLinkGateway<Entity>(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<ShareLinkEntityResponse, Entity>)
    : Gateway<List<Entity>> {

    /**
     * An exception thrown by the transformer inside `map` also ends up in `onErrorReturn`, so one
     * bad record turns the whole list into an error result. An empty response gives a result
     * wrapping an empty list.
     */
    override fun execute(): Observable<DomainGatewayResult<List<Entity>>> {
        return createRequest()
            .map { it -> DomainGatewayResult(it.map { e -> responseTransformer.transform(e) }) }
            .onErrorReturn { it -> DomainGatewayResult(it) }
    }

    /**
     * A service instance is created from the client on every call; nothing is cached between
     * executions.
     */
    private fun createRequest(): Observable<List<ShareLinkEntityResponse>> {
        return apiClientWrapper.client
            .create(SharelinkService::class.java)
            .readListShareLink(getRequestFields())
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
            "remaining",
            "image.width",
            "image.height"
            )
            .joinToString(",")
    }
}
