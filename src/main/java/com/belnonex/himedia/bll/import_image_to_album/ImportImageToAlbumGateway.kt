/*
 * Asks the album service to import a named file into an album, sending a JSON object built from
 * the constructor values. The typed import-status reply is passed through a caller-supplied
 * transformer.
 */
package com.belnonex.himedia.bll.import_image_to_album

import com.google.gson.JsonObject
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService
import io.reactivex.Observable

class ImportImageToAlbumGateway<Entity>(
    private val albumId: String,
    private val filename: String,
    private val confSource: String,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<ImageAlbumImportStatusResponse, Entity>
) : Gateway<Entity> {

    /**
     * Request and transformation failures are returned as a DomainGatewayResult holding the
     * throwable instead of ending the stream with an error.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
        createRequest()
            .map { DomainGatewayResult(responseTransformer.transform(it)) }
            .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Observable<ImageAlbumImportStatusResponse> =
        apiClientWrapper.client.create(AlbumService::class.java).importImageToAlbum(createBody())

    /**
     * The body nests the source under "conf" and always sends the type "evmelix".
     */
    private fun createBody(): JsonObject {
        // For albumId "a1", filename "x.jpg" and confSource "s", the object holds
        // {"albumId":"a1","filename":"x.jpg","type":"evmelix","conf":{"source":"s"}}.
        return JsonObject().apply {
            addProperty("albumId", albumId)
            addProperty("filename", filename)
            addProperty("type", "evmelix")
            val conf = JsonObject().apply {
                addProperty("source", confSource)
            }
            add("conf", conf)
        }

    }

}
