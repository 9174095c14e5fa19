package app.contract.ui

import api.ServiceCreator
import api.mapResponse
import api2.FileMetaApi
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor

/**
 * Fetches the file info for the given descriptor from the API and transforms the response on every request.
 */
class ApiFileInfoSource(
    private val fileDescriptor: Descriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>,
) : UiContract {
    /**
     * A service is created on every call; both the directory id and the relative path come from
     * the descriptor.
     */
    override fun produce() =
        ServiceCreator.createService(apiClientWrapper, FileMetaApi::class).fetchExif(
            pathId = fileDescriptor.dirPid,
            path = fileDescriptor.relativePath,
        ).mapResponse(responseTransformer)
}
