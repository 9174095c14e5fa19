/*
 * Builds SearchOperationImpl instances from fixed search settings and offers two ways to pick the
 * file descriptor. getErrorHandlerScheduler resolves the path through PidMappedSource with
 * pidRepository and maps the emitted descriptor into an operation, so an empty Maybe gives no
 * operation. createDefaultGateway skips that lookup and wraps the plain path in a PathDescriptor.
 * Both routes pass every other setting unchanged to createOperation.
 */
package app.filetype

class SearchOperationFactory(
        private val path: String,
        private val query: String?,
        private val language: String?,
        private val minSize: Long?,
        private val maxSize: Long?,
        private val minModificationTime: Long?,
        private val maxModificationTime: Long?,
        private val mimeType: String?,
        private val categories: List<String>?,
        private val limit: Int,
        private val pidRepository: app.remote.api.ServiceLocator,
        private val apiClientWrapper: com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper,
        private val responseTransformer: app.decode.Transformer<com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse, com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse>)
    : gateway.GatewayRouter<app.filetype.CategoryItem>(), app.filetype.CategoryItem {
    // Resolves the pid of the path first and builds the operation from the resulting descriptor
    override fun getErrorHandlerScheduler(): io.reactivex.rxjava3.core.Maybe<app.filetype.CategoryItem> =
            contracts.PidMappedSource(path, pidRepository).invoke().map { createOperation(it) }

    /**
     * Only the descriptor differs between the two builders; all other arguments are forwarded as
     * stored.
     */
    private fun createOperation(descriptor: app.descriptor2.Descriptor): app.filetype.CategoryItem =
            SearchOperationImpl(descriptor, query, language, minSize, maxSize,
                minModificationTime, maxModificationTime, mimeType, categories,
                limit, apiClientWrapper, responseTransformer)

    override fun createDefaultGateway(): app.filetype.CategoryItem =
            createOperation(app.descriptor2.PathDescriptor(path))

}
