package app.files2

import api.ServiceCreator
import api.mapResponse
import api2.FileMetaApi
import app.decode.Transformer
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

/**
 * [FileListSource] that loads the file list through [FileMetaApi] and maps the response
 * with [responseTransformer].
 */
class RemoteFileListSource(
    private val fileDescriptor: Descriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer,
) : FileListSource {

    /**
     * Builds a new service on each call, so every fetch uses the current state of the wrapped
     * client.
     */
    override fun fetchFiles() = run {
        val service = ServiceCreator.createService(apiClientWrapper, FileMetaApi::class)
        // The directory is addressed by its parent pid together with a path relative to it.
        mapResponse(service.fetchMeta(fileDescriptor.dirPid, fileDescriptor.relativePath), responseTransformer)
    }
}
