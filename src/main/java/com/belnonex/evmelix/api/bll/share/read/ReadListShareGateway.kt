/*
 * Reads the list of shares and converts each entry to a domain entity. createRequest asks
 * ShareService for the list and names the wanted fields in one comma-separated string from
 * getRequestFields. execute transforms every element and wraps either the list or any throwable in
 * a gateway result.
 */
package com.belnonex.evmelix.api.bll.share.read

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable

class ReadListShareGateway<Entity>(private val apiClientWrapper: ApiClientWrapper,
                                   private val responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>)
    : Gateway<List<Entity>> {

    override fun execute(): Observable<DomainGatewayResult<List<Entity>>> {
        return createRequest()
                .map { it.map { responseTransformer.transform(it) } }
                .map { DomainGatewayResult(it) }
                .onErrorReturn { throwable -> DomainGatewayResult<List<Entity>>(throwable) }
    }

    private fun createRequest(): Observable<List<ShareEntityResponse>> = apiClientWrapper.client
            .create(ShareService::class.java)
            .readListShare(getRequestFields())

    private fun getRequestFields() = listOf("file_type", "has_password", "password",
            "id", "path", "pid", "status", "ttl", "uri", "valid_until", "created",
            "last_modified", "name", "size", "writable", "count", "maxcount",
            "readable", "remaining", "is_encrypted", "share_type")
            .joinToString(separator = ",")
}
