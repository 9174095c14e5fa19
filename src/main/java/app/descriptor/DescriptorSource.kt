/*
 * Supplies TransferListener gateways, each a FileUploadOperation. They share the same data, cache
 * and stale durations, time unit and API client, and differ only in descriptor.
 * createDefaultGateway uses the fixed default descriptor. getErrorHandlerScheduler builds one from
 * the descriptor supplied by the CompositeContract.
 */
package app.descriptor

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.descriptor2.Descriptor
import app.upload.FileUploadOperation
import app.upload.TransferListener
import contracts.CompositeContract
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit

class DescriptorSource(
    private val defaultDescriptor: Descriptor,
    private val getAlternateDescriptor: CompositeContract,
    private val data: ByteArray,
    private val cacheDuration: Long,
    private val maxStaleDuration: Long,
    private val modificationTimeUnit: TimeUnit,
    private val apiClientWrapper: ApiClientWrapper
) : GatewayRouter<TransferListener>(), TransferListener {

    override fun getErrorHandlerScheduler(): Maybe<TransferListener> {
        // map runs only when the contract's Maybe emits a descriptor. An empty Maybe yields no
        // alternate gateway.
        return getAlternateDescriptor.invoke().map(::createDescriptor)
    }

    override fun createDefaultGateway(): TransferListener = createDescriptor(defaultDescriptor)

    private fun createDescriptor(alternateDescriptor: Descriptor): TransferListener =
        FileUploadOperation(
            alternateDescriptor,
            data,
            cacheDuration,
            maxStaleDuration,
            modificationTimeUnit,
            apiClientWrapper
        )
}
