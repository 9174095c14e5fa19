/*
 * Fetches a scaled thumbnail of one remote file and hands it on as an Entity. execute creates a
 * FileService, asks for the thumbnail by the file's pid and path with the given width, height and
 * mode value, turns the response body into a byte stream and passes it to the response
 * transformer.
 */
package com.belnonex.evmelix.api.bll.file.thumbnail

import com.belnonex.evmelix.api.bll.ThumbnailMode
import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

import java.io.InputStream

import okhttp3.ResponseBody

class GetThumbnailGatewayImpl<Entity>(
    private val fileDescriptor: RemoteFileDescriptor,
    private val width: Int,
    private val height: Int,
    private val mode: ThumbnailMode,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<InputStream, Entity>
) : GetThumbnailGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
        apiClientWrapper.create(FileService::class)
            .getThumbnail(
                fileDescriptor.pid,
                fileDescriptor.path,
                width,
                height,
                mode.value
            )
            .map(ResponseBody::byteStream)
            .toDomainGatewayResult(responseTransformer)
}
