/*
 * Reads a single share by its link id, limited to a fixed set of fields, and maps it to a domain
 * entity. execute runs the Observable from createRequest and transforms each emitted response. An
 * error is replaced with one final result holding the throwable, after which the stream ends.
 */
package com.belnonex.evmelix.api.bll.share.read

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable

class ReadShareGateway<Entity>(private val linkId: String,
                               private val apiClientWrapper: ApiClientWrapper,
                               private val responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>)
    : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map { DomainGatewayResult(responseTransformer.transform(it)) }
                .onErrorReturn { throwable -> DomainGatewayResult<Entity>(throwable) }
    }

    private fun createRequest(): Observable<ShareEntityResponse> = apiClientWrapper.client
            .create(ShareService::class.java)
            .readShare(linkId, getRequestFields())

    /**
     * Produces one string such as file_type,has_password,password,... The same list is kept
     * separately in ReadListShareGateway, so edits here do not reach it.
     */
    private fun getRequestFields() = listOf("file_type", "has_password", "password",
            "id", "path", "pid", "status", "ttl", "uri", "valid_until", "created",
            "last_modified", "name", "size", "writable", "count", "maxcount",
            "readable", "remaining", "is_encrypted", "share_type")
            .joinToString(separator = ",")
}
