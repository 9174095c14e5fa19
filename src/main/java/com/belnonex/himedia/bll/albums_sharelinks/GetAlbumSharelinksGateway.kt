/*
 * Fetches share links for several albums in one request and maps each response to an entity via
 * the given transformer, wrapping output or error in DomainGatewayResult.
 */
package com.belnonex.himedia.bll.albums_sharelinks

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService

import io.reactivex.Observable

class GetAlbumSharelinksGateway<Entity>
(private val albumsIds: List<String>,
 private val apiClientWrapper: ApiClientWrapper,
 private val responseTransformer: ResponseTransformer<AlbumSharelinkResponse, Entity>) : Gateway<List<Entity>> {

    /**
     * onErrorReturn turns a failed request into a result holding the throwable, so the stream
     * emits one value instead of erroring.
     */
    override fun execute(): Observable<DomainGatewayResult<List<Entity>>> {
        return createRequest()
                .map { DomainGatewayResult(it.map { responseTransformer.transform(it) }) }
                .onErrorReturn { DomainGatewayResult(it) }
    }

    private fun createRequest(): Observable<List<AlbumSharelinkResponse>> {
        // A new service proxy is created from the wrapper's client on each call.
        return apiClientWrapper
                .client
                .create(AlbumService::class.java)
                .getAlbumsSharelinks(getAlbumsIds())
    }

    private fun getAlbumsIds(): String {
        return albumsIds.joinToString(separator = ",")
    }
}
