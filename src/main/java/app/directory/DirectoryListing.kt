/*
 * Acts as a DirectoryFetcher routed through GatewayRouter. The default gateway is a
 * RemoteDirectoryFetcher on defaultDirDescriptor. getErrorHandlerScheduler builds another fetcher
 * from whatever descriptor the CompositeContract yields.
 */
package app.directory

import app.decode.Transformer
import app.descriptor2.Descriptor
import app.enums.ConflictPolicy
import contracts.CompositeContract
import gateway.GatewayRouter
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import fetcher.DirectoryFetcher
import sollara.RemoteDirectoryFetcher
import io.reactivex.rxjava3.core.Maybe
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

internal class DirectoryListing(
    private val defaultDirDescriptor: Descriptor,
    private val getAlternateDirDescriptor: CompositeContract,
    private val requestOptions: ConflictPolicy?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<in RemoteFileInfoResponse, out Any>
): GatewayRouter<DirectoryFetcher>(), DirectoryFetcher {

    override fun getErrorHandlerScheduler(): Maybe<DirectoryFetcher> {
        // If the contract yields nothing, no alternate fetcher is produced.
        return getAlternateDirDescriptor.invoke().map { createDirectory(it) }
    }

    /**
     * Every fetcher shares requestOptions, the client and the transformer; only the descriptor
     * differs.
     */
    private fun createDirectory(descriptor: Descriptor): DirectoryFetcher {
        return RemoteDirectoryFetcher(descriptor, requestOptions, apiClientWrapper, responseTransformer)
    }

    override fun createDefaultGateway(): DirectoryFetcher = createDirectory(defaultDirDescriptor)
}
