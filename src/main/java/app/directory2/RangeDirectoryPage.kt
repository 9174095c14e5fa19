/*
 * Supplies one range of a directory listing through a RangeFileSource, as a GatewayRouter with two
 * gateways. The default gateway uses the descriptor it is given directly. The error-handler
 * gateway is built only when the alternate descriptor Maybe emits a value. Both gateways share the
 * same range, client and transformer and differ only in the descriptor.
 */
package app.directory2

import app.decode.Transformer
import app.descriptor2.Descriptor
import app.files4.FileTypeFilter
import app.files4.RangeFileSource
import app.files4.SingleSupplier
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import contracts.CompositeContract
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe

/**
 * Directory page gateway for a [range] of entries, loaded through [RangeFileSource].
 *
 * The default gateway uses [defaultDescriptor]; the alternate gateway is built from
 * the descriptor supplied by [getAlternateDescriptor].
 */
class RangeDirectoryPage<T>(
    private val defaultDescriptor: Descriptor,
    private val getAlternateDescriptor: CompositeContract,
    private val range: FileTypeFilter,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<RemoteFileInfoResponse, *>,
) : GatewayRouter<SingleSupplier<T>>(), SingleSupplier<T> {

    /**
     * If getAlternateDescriptor completes empty, map leaves the Maybe empty and no alternate
     * gateway is produced.
     */
    override fun getErrorHandlerScheduler(): Maybe<SingleSupplier<T>> =
        getAlternateDescriptor().map { createPageGateway(it) }

    override fun createDefaultGateway(): SingleSupplier<T> =
        createPageGateway(defaultDescriptor)

    /**
     * A new RangeFileSource is built on every call; nothing is kept between calls.
     */
    private fun createPageGateway(fileDescriptor: Descriptor): SingleSupplier<T> {
        return RangeFileSource(
            fileDescriptor,
            range,
            apiClientWrapper,
            responseTransformer,
        )
    }
}
