/*
 * Renames a single remote file or directory and emits the renamed entry's info as a gateway
 * result. The isDirectory flag passed at construction picks whether the request goes to the
 * directory service or the file service. Both overloads of rename send the same arguments. The raw
 * Retrofit response is unwrapped to its body and handed, with the transformer, to the shared
 * conversion helper.
 */
package com.belnonex.evmelix.api.bll.filesystem.rename

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.directory.DirectoryService
import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toBodyObservable
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

import retrofit2.Response

internal class RenameGatewayImpl<Entity> internal constructor(
    private val fileDescriptor: RemoteFileDescriptor,
    private val newName: String,
    private val onExists: OnExist?,
    private val isDirectory: Boolean,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : RenameGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest().toBodyObservable().toDomainGatewayResult(responseTransformer)
    }

    private fun createRequest(): Observable<Response<RemoteFileInfoResponse>> {
        // A wrong isDirectory value sends the rename to the other endpoint for the same pid and
        // path.
        if (isDirectory) {
            return rename(apiClientWrapper.create(DirectoryService::class))
        } else {
            return rename(apiClientWrapper.create(FileService::class))
        }
    }

    /**
     * Kotlin picks the overload by the static service type. Here pid comes before path, and a
     * missing onExists sends a null behavior.
     */
    private fun rename(service: DirectoryService): Observable<Response<RemoteFileInfoResponse>> {
        return service.renameDirectory(fileDescriptor.pid, fileDescriptor.path, newName, onExists?.behavior)
    }

    /**
     * Same arguments as the directory overload, in the same order, but sent through the file
     * service.
     */
    private fun rename(service: FileService): Observable<Response<RemoteFileInfoResponse>> {
        return service.renameFile(fileDescriptor.pid, fileDescriptor.path, newName, onExists?.behavior)
    }

}
