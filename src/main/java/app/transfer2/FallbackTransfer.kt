/*
 * Supplies copy/move executors for one transfer to the GatewayRouter base. The default gateway
 * uses fixed source and destination descriptors. The alternate is built from lazily resolved
 * descriptors and pairs the alternate source list with the first destination available, preferring
 * the alternate destination over the default one.
 */
package app.transfer2

import api.filelist.FileListDescriptorSource
import com.belnonex.evmelix.api.bll.filesystem.response.CopyMoveResponse
import session.Result
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.copymove.CopyMoveExecutor
import app.copymove.CoreContract
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.FileListDescriptor
import app.enums.ConflictPolicy
import contracts.CompositeContract
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.BiFunction

class FallbackTransfer(
    private val defaultSourceListDescriptor: FileListDescriptor,
    private val defaultDestinationDescriptor: Descriptor,
    private val getAlternateSourceListDescriptor: FileListDescriptorSource,
    private val getAlternateDestinationDescriptor: CompositeContract,
    private val onExist: ConflictPolicy,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<CopyMoveResponse, Result>
) : GatewayRouter<CoreContract>(),
    CoreContract {

    /**
     * Every executor shares the same conflict policy, API client and response transformer; only
     * the descriptors differ.
     */
    private fun buildTransfer(source: FileListDescriptor, destination: Descriptor): CoreContract =
        CopyMoveExecutor(
            source,
            destination,
            onExist,
            apiClientWrapper,
            responseTransformer
        )

    /**
     * concat subscribes to the default only after the alternate Maybe completes empty.
     * firstElement then takes whichever value arrives first.
     */
    private fun firstAvailableDestination() = Maybe.concat(
        getAlternateDestinationDescriptor(),
        Maybe.just(defaultDestinationDescriptor)
    )
        .firstElement()

    /**
     * zip emits only if both sides emit. An empty alternate source list makes the whole Maybe
     * empty, while the destination side falls back to the default.
     */
    override fun getErrorHandlerScheduler(): Maybe<CoreContract> {
        return Maybe.zip(
            getAlternateSourceListDescriptor(),
            firstAvailableDestination(),
            BiFunction { source, destination ->
                buildTransfer(source, destination)
            }
        )
    }

    override fun createDefaultGateway() = buildTransfer(defaultSourceListDescriptor, defaultDestinationDescriptor)
}
