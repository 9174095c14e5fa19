/*
 * Turns a file into ApiFileInfoSource fetchers and gives GatewayRouter two ways to get one: from
 * the descriptor that FileSource yields, or from a plain path descriptor.
 */
package app.contract.ui

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.model.FileInfo2
import contracts.FileSource
import gateway.GatewayRouter

/**
 * A file info source that resolves the file's descriptor lazily and creates an [ApiFileInfoSource] for it.
 */
class LazyFileInfoSource(
    private val file: FileInfo2,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>,
) : GatewayRouter<UiContract>(), UiContract {
    /**
     * Each descriptor that FileSource emits is mapped into its own fetcher through newFetcher.
     */
    override fun getErrorHandlerScheduler() =
        FileSource(file).invoke().map(::newFetcher)

    /**
     * Built straight from file.path, with no FileSource lookup.
     */
    override fun createDefaultGateway() =
        newFetcher(PathDescriptor(file.path))

    private fun newFetcher(descriptor: Descriptor): UiContract {
        return ApiFileInfoSource(descriptor, apiClientWrapper, responseTransformer)
    }
}
