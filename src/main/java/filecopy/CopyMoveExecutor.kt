/*
 * Sends a copy or move request to the file system API for one of three kinds of source list and
 * turns the outcome into a Result stream. produce creates the API proxy from the client wrapper,
 * and executeCopyMove chooses the endpoint based on the descriptor's kind. Each response then goes
 * through the injected transformer, and an error emits a Result that carries the throwable rather
 * than ending the stream with onError. The conflict policy is sent as its label.
 */
package filecopy

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import api.filesystem.FileSystemApi
import app.decode.Transformer
import app.descriptor2.CompositeListDescriptor
import app.descriptor2.CopyDescriptor
import app.descriptor2.Descriptor
import app.descriptor2.FileListDescriptor
import app.descriptor2.LinkListSource
import app.enums.ConflictPolicy
import com.belnonex.evmelix.api.bll.filesystem.response.CopyMoveResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import session.Result

class CopyMoveExecutor(
    private val fileListDescriptor: FileListDescriptor,
    private val destinationDescriptor: Descriptor,
    private val onExist: ConflictPolicy,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<*, *>
) : CopyMoveCall {

    /**
     * The transformer cast is unchecked, so a transformer that does not return a Result throws
     * ClassCastException inside map, and onErrorReturn then turns that into an error Result.
     */
    override fun produce(): Observable<Result> = apiClientWrapper.client.create(FileSystemApi::class.java)
        .let { fsApi -> executeCopyMove(fsApi) }
        .map { response -> (responseTransformer as Transformer<CopyMoveResponse, *>).transform(response) as Result }
        .onErrorReturn(ErrorToResultMapper)

    private fun executeCopyMove(api: FileSystemApi): Observable<CopyMoveResponse> {
        // Path lists send paths with null pids, and link lists send pids with null paths. Both use
        // moveByPath, while composite lists call moveByPid with a directory pid and names. Any
        // other descriptor throws before an Observable exists, so the exception reaches the caller
        // of produce and is not caught by onErrorReturn.
        return when (fileListDescriptor) {
            is CopyDescriptor -> api.moveByPath(
                fileListDescriptor.paths,
                null,
                destinationDescriptor.relativePath,
                destinationDescriptor.dirPid,
                onExist.label
            )
            is LinkListSource -> api.moveByPath(
                null,
                fileListDescriptor.pids,
                destinationDescriptor.relativePath,
                destinationDescriptor.dirPid,
                onExist.label
            )
            is CompositeListDescriptor -> api.moveByPid(
                fileListDescriptor.dirPid,
                fileListDescriptor.fileNames,
                destinationDescriptor.relativePath,
                destinationDescriptor.dirPid,
                onExist.label
            )
            else -> throw NoWhenBranchMatchedException()
        }

    }

    /**
     * Wraps the throwable in a Result so the error appears as an emitted value.
     */
    private object ErrorToResultMapper : Function<Throwable, Result> {
        override fun apply(error: Throwable): Result = Result(error)
    }

}
