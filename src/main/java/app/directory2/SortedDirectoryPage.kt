/*
 * Supplies a sorted, optionally ranged directory listing through SortedFileSource, routed by
 * GatewayRouter between a default and an alternate gateway. The two gateways share every setting:
 * cache and retry flags, range, sort order, member type, client and transformer. They differ only
 * in the Descriptor. A null range is passed through unchanged, as the unpaged, unsorted gateway in
 * the provider does.
 */
package app.directory2

import app.decode.Transformer
import app.descriptor2.Descriptor
import app.files4.FileKind
import app.files4.FileTypeFilter
import app.files4.SingleSupplier
import app.files4.SortedFileSource
import app.files4.SortingOrder
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import contracts.CompositeContract
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe

/**
 * Directory page gateway that loads a sorted listing through [SortedFileSource].
 *
 * The default gateway uses [defaultDescriptor]; the alternate gateway is built from
 * the descriptor supplied by [getAlternateDescriptor].
 */
class SortedDirectoryPage<T>(
    private val defaultDescriptor: Descriptor,
    private val getAlternateDescriptor: CompositeContract,
    private val useCache: Boolean,
    private val useRetry: Boolean,
    private val range: FileTypeFilter?,
    private val sortingOrder: SortingOrder,
    private val memberType: FileKind,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<RemoteFileInfoResponse, *>,
) : GatewayRouter<SingleSupplier<T>>(), SingleSupplier<T> {

    /**
     * The alternate descriptor is only obtained through the CompositeContract when this method is
     * called. An empty Maybe yields no alternate gateway.
     */
    override fun getErrorHandlerScheduler(): Maybe<SingleSupplier<T>> =
        getAlternateDescriptor().map { createPageGateway(it) }

    override fun createDefaultGateway(): SingleSupplier<T> =
        createPageGateway(defaultDescriptor)

    /**
     * Each call creates a fresh SortedFileSource from the fields.
     */
    private fun createPageGateway(fileDescriptor: Descriptor): SingleSupplier<T> {
        return SortedFileSource(
            fileDescriptor,
            useCache,
            useRetry,
            range,
            sortingOrder,
            memberType,
            apiClientWrapper,
            responseTransformer,
        )
    }
}
