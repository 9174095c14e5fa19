/*
 * Runs one copy request against the file-system API and emits its outcome as a Result. `produce`
 * builds the API service from the client wrapper. `copyOrMove` picks the endpoint from the kind of
 * source descriptor, and every endpoint receives the same destination path, destination pid and
 * conflict policy label. The response goes through the transformer. Any error, whether from the
 * call or from the transformer, is turned into a Result that holds the throwable.
 */
package app.copymove

import api.ServiceCreator
import api.filesystem.FileSystemApi
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.CompositeListDescriptor
import app.descriptor2.CopyDescriptor
import app.descriptor2.Descriptor
import app.descriptor2.FileListDescriptor
import app.descriptor2.LinkListSource
import app.enums.ConflictPolicy
import com.belnonex.evmelix.api.bll.filesystem.response.CopyMoveResponse
import io.reactivex.rxjava3.core.Observable
import session.Result
import io.reactivex.rxjava3.functions.Function

class CopyMoveExecutor(
    private val fileListDescriptor: FileListDescriptor,
    private val destinationDescriptor: Descriptor,
    private val onExist: ConflictPolicy,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<CopyMoveResponse, Result>
) : CoreContract {

    override fun produce(): Observable<Result> {
        return copyOrMove(
            ServiceCreator.createService(apiClientWrapper, FileSystemApi::class)
        ).map { response: CopyMoveResponse -> responseTransformer.transform(response) }.onErrorReturn(ErrorWrapper)
    }

    private fun copyOrMove(
        api: FileSystemApi
    ): Observable<CopyMoveResponse> {
        // Being an expression with no else branch, this `when` must cover every subtype of the
        // descriptor. A new subtype will not compile until it gets a branch.
        return when (fileListDescriptor) {
            is CopyDescriptor -> {
                // A path-based source sends its paths and leaves the pid list null.
                api.copyByPath(
                    sourcePaths = fileListDescriptor.paths,
                    sourcePids = null,
                    destinationPath = destinationDescriptor.relativePath,
                    destinationPid = destinationDescriptor.dirPid,
                    onExist = onExist.label
                )
            }

            is LinkListSource -> {
                // A link source uses the same endpoint but sends pids instead of paths.
                api.copyByPath(
                    sourcePaths = null,
                    sourcePids = fileListDescriptor.pids,
                    destinationPath = destinationDescriptor.relativePath,
                    destinationPid = destinationDescriptor.dirPid,
                    onExist = onExist.label
                )
            }

            is CompositeListDescriptor -> {
                // A composite source names the files relative to one directory pid.
                api.copyByPid(
                    dirPid = fileListDescriptor.dirPid,
                    fileNames = fileListDescriptor.fileNames,
                    destinationPath = destinationDescriptor.relativePath,
                    destinationPid = destinationDescriptor.dirPid,
                    onExist = onExist.label
                )
            }
        }
    }

    /**
     * Shared stateless mapper for `onErrorReturn`; it wraps the throwable in a Result instead of
     * propagating it.
     */
    object ErrorWrapper : Function<Throwable, Result> {
        override fun apply(o: Throwable): Result {
            return Result(o)
        }
    }
}
