/*
 * Yields a CreateShareLinkRequest for one file. The request is built either from the descriptor
 * that FileSource resolves or from a PathDescriptor of file.path. Both routes go through
 * createSource, so parentId, query, sharedOnly, the API client and the response transformer reach
 * the request the same way.
 */
package app.files3

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.model.FileInfo2
import app.view2.BackupView
import app.view2.CreateShareLinkRequest
import contracts.FileSource
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe

class RemoteFileSource(private val file: FileInfo2,
                       private val parentId: Long?,
                       private val query: String?,
                       private val sharedOnly: Boolean?,
                       private val apiClientWrapper: ApiClientWrapper,
                       private val responseTransformer: Transformer<Any, Any>) : GatewayRouter<BackupView>(), BackupView {

    /**
     * Resolves the file's descriptor asynchronously; if the Maybe completes empty, no request is
     * built.
     */
    override fun getErrorHandlerScheduler(): Maybe<BackupView> = FileSource(file).invoke().map { createSource(it) }

    /**
     * Builds the request at once from the file's path, without going through FileSource.
     */
    override fun createDefaultGateway() = createSource(PathDescriptor(file.path))

    private fun createSource(descriptor: Descriptor) = CreateShareLinkRequest(descriptor,
            parentId, query, sharedOnly, apiClientWrapper, responseTransformer)
}
