/*
 * Uploads an image from an InputStream into an album and turns the import-status response into a
 * domain result. The album id and filename go as plain-text parts, and the image goes as a
 * streamed body built by createRequestBody. execute maps the response through the transformer. Any
 * error, including one thrown by transform, becomes a result instead of an error signal.
 */
package com.belnonex.himedia.bll.upload_image_to_album

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService
import com.belnonex.himedia.bll.import_image_to_album.ImageAlbumImportStatusResponse

import io.reactivex.Observable

import java.io.InputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.BufferedSink

class UploadImageToAlbumGateway<Entity>(
        private val albumId: String,
        private val filename: String,
        private val inputStream: InputStream,
        private val streamLength: Long,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<ImageAlbumImportStatusResponse, Entity>): Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map {
                    DomainGatewayResult(responseTransformer.transform(it))
                }
                .onErrorReturn {
                    DomainGatewayResult(it)
                }
    }

    private fun createRequest(): Observable<ImageAlbumImportStatusResponse> =
            apiClientWrapper.client.create(AlbumService::class.java)
                    .uploadImageToAlbum(
                            albumId.toRequestBody("text/plain".toMediaTypeOrNull()),
                            filename.toRequestBody("text/plain".toMediaTypeOrNull()),
                            createRequestBody())

    /**
     * The body reports streamLength as its length, so that value should match the number of bytes
     * the stream yields.
     */
    private fun createRequestBody() = object : RequestBody() {
        override fun contentType(): MediaType? = "multipart/form-data".toMediaTypeOrNull()

        override fun contentLength(): Long  = streamLength

        // Copies the stream into the sink in chunks of up to 1024 bytes, starting from the
        // stream's current position and stopping when read returns -1.
        override fun writeTo(sink: BufferedSink) {
            val buffer = ByteArray(1024)
            var len = inputStream.read(buffer)
            val outputStream = sink.outputStream()
            while (len != -1) {
                outputStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
        }
    }
}
