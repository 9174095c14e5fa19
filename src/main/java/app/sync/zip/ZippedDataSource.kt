/*
 * Supplies NetworkInterceptor delegates to GatewayRouter. A default delegate is built from the
 * fixed source and destination descriptors. An alternate delegate is built from descriptors
 * produced by the two CompositeContract calls. Both kinds go through createDelegate, so they
 * differ only in descriptors and share the same api client and response transformer.
 */
package app.sync.zip

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.network4.DescriptorTransferSource
import app.network4.NetworkInterceptor
import contracts.CompositeContract
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.BiFunction

class ZippedDataSource(
    private val defaultSourceDescriptor: Descriptor,
    private val defaultDestinationDescriptor: Descriptor,
    private val getAlternateSourceDescriptor: CompositeContract,
    private val getAlternateDestinationDescriptor: CompositeContract,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) : GatewayRouter<NetworkInterceptor>(),
    NetworkInterceptor {

    /**
     * Builds a new DescriptorTransferSource on every call; no delegate is cached here.
     */
    private fun createDelegate(
        sourceDescriptor: Descriptor,
        destinationDescriptor: Descriptor
    ) : NetworkInterceptor {
        return DescriptorTransferSource(
            sourceDescriptor,
            destinationDescriptor,
            apiClientWrapper,
            responseTransformer
        )
    }

    /**
     * Maybe.zip emits a delegate only when both descriptor sources emit a value. If either
     * completes empty, the result is empty, and an error from either is passed on.
     */
    override fun getErrorHandlerScheduler(): Maybe<NetworkInterceptor> = Maybe.zip(
            getAlternateSourceDescriptor(),
            getAlternateDestinationDescriptor(),
            object: BiFunction<Descriptor, Descriptor, NetworkInterceptor> {
                // Called by Maybe with the alternate descriptors; builds the same kind of delegate
                // as the default path.
                override fun apply(
                    sourceDescriptor: Descriptor,
                    destinationDescriptor: Descriptor
                ): NetworkInterceptor {
                    return createDelegate(sourceDescriptor, destinationDescriptor)
                }
            }
        )

    /**
     * Creates a new delegate from the constructor descriptors each time it is called.
     */
    override fun createDefaultGateway(): NetworkInterceptor {
        return createDelegate(defaultSourceDescriptor, defaultDestinationDescriptor)
    }
}
