/*
 * Builds the share-link request used to read a remote file, passing the range bounds and mime type
 * through unchanged. Both overrides feed the same builder. One resolves a descriptor
 * asynchronously from the file through FileSource. The other uses a descriptor made directly from
 * the file path.
 */
package app.files.remote

import app.core.contracts.ExtendedListener
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.core.contracts.ShareLinkRequest
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.model.FileInfo2
import contracts.FileSource
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe

class RemoteDataSource(
    private val file: FileInfo2,
    private val rangeStart: Long?,
    private val rangeEnd: Long?,
    private val mimeType: String?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) : GatewayRouter<ExtendedListener>(), ExtendedListener {

    override fun getErrorHandlerScheduler(): Maybe<ExtendedListener> {
        // If FileSource's Maybe completes empty, map is skipped and no request is produced.
        return FileSource(file).invoke()
            .map { createDataSource(it) }
    }

    override fun createDefaultGateway(): ExtendedListener {
        return createDataSource(
            descriptor = PathDescriptor(file.path)
        )
    }

    /**
     * Only the descriptor differs between the two routes; every other argument comes from the
     * constructor.
     */
    private fun createDataSource(descriptor: Descriptor): ExtendedListener {
        return ShareLinkRequest(
            descriptor,
            rangeStart,
            rangeEnd,
            mimeType,
            apiClientWrapper,
            responseTransformer
        )
    }
}
