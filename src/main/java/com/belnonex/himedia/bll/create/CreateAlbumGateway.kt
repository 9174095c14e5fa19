/*
 * Sends a create-album request whose JSON body carries only the given title, through the
 * AlbumService built from the shared API client, and converts the returned AlbumResponse into the
 * caller's type T. Failures end up inside a DomainGatewayResult rather than as stream errors.
 */
package com.belnonex.himedia.bll.create

import com.google.gson.JsonObject
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService
import com.belnonex.himedia.response.AlbumResponse

import io.reactivex.Observable

class CreateAlbumGateway<T>(
        private val title: String,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<AlbumResponse, T>
) : Gateway<T> {

    /**
     * onErrorReturn sits after map, so an exception thrown by the transformer is wrapped the same
     * way as a failed request.
     */
    override fun execute(): Observable<DomainGatewayResult<T>> =
            createRequest()
                    .map { albumResponse ->
                        DomainGatewayResult(responseTransformer.transform(albumResponse))
                    }.onErrorReturn { throwable ->
                        DomainGatewayResult<T>(throwable)
                    }

    private fun createRequest() =
            apiClientWrapper.client.create(AlbumService::class.java).run {
                createAlbum(JsonObject().apply {
                    addProperty("title", title)
                })
            }

}
