/*
 * Requests gallery info through the album service and converts each GalleryInfoResponse into the
 * caller's Entity type with the injected transformer. The converted value is emitted wrapped in a
 * gateway result.
 */
package com.belnonex.himedia.bll.gallery

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService
import com.belnonex.himedia.response.GalleryInfoResponse
import io.reactivex.Observable

class GetGalleryInfoGateway<Entity>(private val apiClientWrapper: ApiClientWrapper,
                                    private val responseTransformer: ResponseTransformer<GalleryInfoResponse, Entity>)
    : Gateway<Entity> {

    /**
     * A failed request, or an exception thrown by transform, is caught by onErrorReturn and
     * emitted as an error result instead of ending the stream with an error.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest().map {
            DomainGatewayResult(responseTransformer.transform(it))
        }.onErrorReturn {
            DomainGatewayResult(it)
        }
    }

    private fun createRequest() =
            apiClientWrapper.client.create(AlbumService::class.java)
                    .getGallery()

}
