/*
 * Lists one remote directory, picked by a descriptor, and maps the response through the given
 * transformer.
 */
package sollara

import api.createService
import api.mapResponse
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.dirapi.DirectoryApi
import app.descriptor2.Descriptor
import app.enums.ConflictPolicy
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import fetcher.DirectoryFetcher

class RemoteDirectoryFetcher(
        private val dirDescriptor: Descriptor,
        private val tokenSource: ConflictPolicy?,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: Transformer<in RemoteFileInfoResponse, out Any>
): DirectoryFetcher {

    /**
     * The directory pid and relative path come from the descriptor; a null tokenSource sends a
     * null label.
     */
    private fun buildRequest(api: DirectoryApi) =
            api.listDirectory(dirDescriptor.dirPid, dirDescriptor.relativePath, tokenSource?.label)

    /**
     * Each produce call creates a new DirectoryApi service from the client wrapper and sends a new
     * request.
     */
    override fun produce() =
            buildRequest(apiClientWrapper.createService(DirectoryApi::class)).mapResponse(responseTransformer)

}
