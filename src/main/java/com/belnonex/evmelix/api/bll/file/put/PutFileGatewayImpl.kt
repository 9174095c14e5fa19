/*
 * Uploads an in-memory byte array as a named file under a parent remote location. execute creates
 * a FileService, putFile sends the bytes with the parent's pid and path, and the file info the
 * server returns is converted by the response transformer into a domain result.
 */
package com.belnonex.evmelix.api.bll.file.put

import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PutFileGatewayImpl<Entity>(
    private val parentDescriptor: RemoteFileDescriptor,
    private val fileName: String,
    private val data: ByteArray,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : PutFileGateway<Entity> {

    companion object {
        /**
         * Generic binary type, so the bytes are sent without declaring a specific format.
         */
        private const val MEDIA_TYPE = "application/octet-stream"
    }

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
        putFile(apiClientWrapper.create(FileService::class))
            .toDomainGatewayResult(responseTransformer)


    private fun putFile(fileService: FileService): Observable<RemoteFileInfoResponse> =
        data.toRequestBody(MEDIA_TYPE.toMediaTypeOrNull()).run {
            // Inside run, this is the request body built from data; the parent descriptor supplies
            // both pid and path, and fileName names the new file inside it.
            fileService.putFile(
                pid = parentDescriptor.pid,
                path = parentDescriptor.path,
                file = fileName,
                data = this
            )
        }
}
