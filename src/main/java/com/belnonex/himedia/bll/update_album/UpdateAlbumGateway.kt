/*
 * Sends an album update for one album id and turns the response into a domain result. execute
 * builds the request through createRequest and maps each AlbumResponse through the transformer.
 * Any error becomes a result rather than an error signal, so subscribers only ever receive
 * DomainGatewayResult values.
 */
package com.belnonex.himedia.bll.update_album

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService
import com.belnonex.himedia.response.AlbumResponse

import io.reactivex.Observable

class UpdateAlbumGateway<Entity>(private val albumId: String,
                                 private val album: AlbumResponse,
                                 private val apiClientWrapper: ApiClientWrapper,
                                 private val responseTransformer: ResponseTransformer<AlbumResponse, Entity>) : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map {
                    DomainGatewayResult(responseTransformer.transform(it))
                }
                .onErrorReturn {
                    DomainGatewayResult(it)
                }
    }

    private fun createRequest(): Observable<AlbumResponse> =
            apiClientWrapper.client.create(AlbumService::class.java)
                    .updateAlbum(albumId, album)
}
