/*
 * Deletes remote files through FileSystemApi and reports the outcome as a stream of Result values.
 * produce creates the API service from the client wrapper, then picks a delete call by the kind of
 * FileListDescriptor. Each DeleteResponse is mapped through the supplied transformer, and any
 * error becomes a Result holding the throwable.
 */
package app.delete.filesystem

import api.ServiceCreator
import api.filesystem.FileSystemApi
import app.decode.Transformer
import app.descriptor2.CompositeListDescriptor
import app.descriptor2.CopyDescriptor
import app.descriptor2.FileListDescriptor
import app.descriptor2.LinkListSource
import com.belnonex.evmelix.api.bll.filesystem.response.DeleteResponse
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.core.Observable
import session.Result
import io.reactivex.rxjava3.functions.Function

class FileDeleter(
    private val fileListDescriptor: FileListDescriptor,
    private val recursive: Boolean,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<DeleteResponse, Result>
) : ProgressListener {

    /**
     * CopyDescriptor deletes by paths and LinkListSource by pids, both via deleteByPath with the
     * other argument null. CompositeListDescriptor deletes by a directory pid plus file names.
     * recursive is passed to every call. The when has no else branch, so it compiles only while
     * these three cases cover every FileListDescriptor subtype.
     */
    private fun executeDelete(api: FileSystemApi): Observable<DeleteResponse> {
        return when (fileListDescriptor) {
            is CopyDescriptor -> api.deleteByPath(fileListDescriptor.paths, null, recursive)
            is LinkListSource -> api.deleteByPath(null, fileListDescriptor.pids, recursive)
            is CompositeListDescriptor -> api.deleteByPid(
                fileListDescriptor.dirPid,
                fileListDescriptor.fileNames,
                recursive
            )
        }
    }

    override fun produce(): Observable<Result> {
        // A fresh service is created on every produce call.
        val fileSystemApi = ServiceCreator.createService(
            apiClientWrapper,
            FileSystemApi::class
        )
        // Failures are emitted as a result carrying the error instead of terminating the stream
        return executeDelete(fileSystemApi)
            .map(Function<DeleteResponse, Result> { response -> responseTransformer.transform(response) })
            .onErrorReturn(ErrorMapper)
    }

    /**
     * A stateless shared mapper that wraps the throwable itself in a Result.
     */
    object ErrorMapper : Function<Throwable, Result> {
        override fun apply(error: Throwable): Result {
            return Result(error)
        }
    }
}
