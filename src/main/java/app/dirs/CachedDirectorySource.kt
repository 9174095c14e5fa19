/*
 * Builds ApiFileSource handlers for one file name, modification time, conflict policy, API client
 * and response transformer. The base class receives two handlers through the two overrides: a
 * default one built from the fixed descriptor and an optional alternate one built from a lazily
 * obtained descriptor.
 */
package app.dirs

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.enums.ConflictPolicy
import app.remote2.ApiFileSource
import app.remote2.ResultHandler
import contracts.CompositeContract
import gateway.GatewayRouter
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Maybe

internal class CachedDirectorySource(
    private val defaultDirDescriptor: Descriptor,
    private val getAlternateDirDescriptor: CompositeContract,
    private val fileName: String,
    private val modificationTime: Long,
    private val modificationTimeUnit: TimeUnit,
    private val dirStore: ConflictPolicy?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) : GatewayRouter<ResultHandler>(), ResultHandler {

    /**
     * Every handler shares all constructor arguments except the descriptor.
     */
    private fun createSource(descriptor: Descriptor): ResultHandler {
        return ApiFileSource(
            descriptor,
            fileName,
            modificationTime,
            modificationTimeUnit,
            dirStore,
            apiClientWrapper,
            responseTransformer
        )
    }

    /**
     * The alternate contract is invoked on every call; when its Maybe completes empty, no
     * alternate handler is emitted.
     */
    override fun getErrorHandlerScheduler(): Maybe<ResultHandler> = getAlternateDirDescriptor().map(::createSource)

    override fun createDefaultGateway(): ResultHandler = createSource(defaultDirDescriptor)
}
