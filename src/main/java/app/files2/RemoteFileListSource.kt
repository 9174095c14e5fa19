/*
 * Requests the file metadata of a directory, identified by the descriptor's dirPid and
 * relativePath, and maps the response with the given transformer into a Result stream.
 */
package app.files2

import api.ServiceCreator
import api.mapResponse
import api2.FileMetaApi
import app.callbacks2.SingleProvider
import app.decode.Transformer
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.rxjava3.core.Observable
import session.Result

/**
 * A request ([SingleProvider]) that loads the file list through [FileMetaApi] and maps the response
 * with [responseTransformer].
 */
class RemoteFileListSource(
    private val fileDescriptor: Descriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<RemoteFileInfoResponse, *>,
) : SingleProvider<Result> {

    override fun produce(): Observable<Result> = run {
        // The API service is created anew each time produce is called, from the wrapper held by
        // this source.
        val service = ServiceCreator.createService(apiClientWrapper, FileMetaApi::class)
        service.fetchMeta(fileDescriptor.dirPid, fileDescriptor.relativePath).mapResponse(responseTransformer)
    }
}
