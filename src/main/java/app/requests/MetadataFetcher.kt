package app.requests

import api.ServiceCreator
import api.mapResponse
import api2.FileMetaApi
import app.callbacks2.SingleProvider
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.model.FileInfo2
import app.remote.api.ServiceLocator
import app.remote3.FileInfoTransformer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import contracts.FileSource
import contracts.PidMappedSource
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import session.Result

/**
 * Builds requests for one remote file's metadata (a FileInfo2 result). The file is addressed by its
 * path first; on NOT_FOUND the request is retried by pid, looked up by path or read from the file
 * info.
 */
class MetadataFetcher(
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator
) {

    fun fetch(path: String): SingleProvider<Result> =
        MetadataRequest(PathDescriptor(path)) { PidMappedSource(path, pidRepository).invoke() }

    fun fetch(fileInfo: FileInfo2): SingleProvider<Result> =
        MetadataRequest(PathDescriptor(fileInfo.path)) { FileSource(fileInfo).invoke() }

    fun byPath(path: String): SingleProvider<Result> = fetch(path)

    fun byFileInfo(fileInfo: FileInfo2): SingleProvider<Result> = fetch(fileInfo)

    private inner class MetadataRequest(
        private val descriptor: Descriptor,
        private val pidSource: () -> Maybe<Descriptor>
    ) : GatewayRouter<SingleProvider<Result>>(), SingleProvider<Result> {

        override fun createDefaultGateway(): SingleProvider<Result> = request(descriptor)

        override fun getErrorHandlerScheduler(): Maybe<SingleProvider<Result>> = pidSource().map(::request)

        private fun request(descriptor: Descriptor): SingleProvider<Result> = object : SingleProvider<Result> {
            override fun produce(): Observable<Result> =
                ServiceCreator.createService(apiClientWrapper, FileMetaApi::class)
                    .fetchMeta(descriptor.dirPid, descriptor.relativePath)
                    .mapResponse(FileInfoTransformer())
        }
    }
}
