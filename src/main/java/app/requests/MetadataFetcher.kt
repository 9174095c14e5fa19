package app.requests

import app.callbacks2.SingleProvider
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.descriptor2.PidDescriptor
import app.files2.RemoteFileListSource
import app.model.FileInfo2
import app.remote.api.ServiceLocator
import app.remote3.FileInfoTransformer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import contracts.FileSource
import contracts.PidMappedSource
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import session.Result

/**
 * Builds requests for one remote file's metadata (a FileInfo2 result). The file is addressed by its
 * path first; on NOT_FOUND the request is retried by pid, looked up by path or read from the file
 * info, or taken as given.
 */
class MetadataFetcher(
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator
) : RequestFactory {

    fun fetch(path: String): SingleProvider<Result> =
        MetadataRequest(PathDescriptor(path)) { PidMappedSource(path, pidRepository).invoke() }

    fun fetch(fileInfo: FileInfo2): SingleProvider<Result> =
        MetadataRequest(PathDescriptor(fileInfo.path)) { FileSource(fileInfo).invoke() }

    fun byPath(path: String): SingleProvider<Result> = fetch(path)

    fun byFileInfo(fileInfo: FileInfo2): SingleProvider<Result> = fetch(fileInfo)

    override fun fromName(path: String): SingleProvider<Result> = fetch(path)

    override fun fromRequest(fileInfo: FileInfo2): SingleProvider<Result> = fetch(fileInfo)

    /**
     * The file is addressed by its path; on NOT_FOUND the request is retried by the given pid.
     */
    override fun fromNameAndType(path: String, pid: String): SingleProvider<Result> =
        MetadataRequest(PathDescriptor(path)) { Maybe.just<Descriptor>(PidDescriptor(pid)) }

    /**
     * As fetch(fileInfo), with the response mapped by the caller's transformer instead of into a
     * FileInfo2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromRequestWith(fileInfo: FileInfo2, transformer: Transformer<*, *>): SingleProvider<Result> =
        MetadataRequest(PathDescriptor(fileInfo.path), transformer as Transformer<RemoteFileInfoResponse, *>) {
            FileSource(fileInfo).invoke()
        }

    private inner class MetadataRequest(
        private val descriptor: Descriptor,
        private val transformer: Transformer<RemoteFileInfoResponse, *>,
        private val pidSource: () -> Maybe<Descriptor>
    ) : GatewayRouter<SingleProvider<Result>>(), SingleProvider<Result> {

        override fun createDefaultGateway(): SingleProvider<Result> = request(descriptor)

        override fun getErrorHandlerScheduler(): Maybe<SingleProvider<Result>> = pidSource().map(::request)

        constructor(descriptor: Descriptor, pidSource: () -> Maybe<Descriptor>) :
            this(descriptor, FileInfoTransformer(), pidSource)

        private fun request(descriptor: Descriptor): SingleProvider<Result> =
            RemoteFileListSource(descriptor, apiClientWrapper, transformer)
    }
}
