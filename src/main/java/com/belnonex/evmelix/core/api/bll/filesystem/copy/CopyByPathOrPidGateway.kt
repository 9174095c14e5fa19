/*
 * Copies a list of remote files into a destination directory, with a default and an alternate way
 * to address both ends. The default gateway pairs the given source list and destination
 * descriptors directly. The alternate one is built only when both alternate descriptors are
 * resolved by their use cases, and it combines the two. Every gateway built here is a
 * CopyGatewayImpl with the same onExist policy, client and transformer. The transformer yields a
 * DomainGatewayResult, which can carry either a result or an error.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.copy

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.copy.CopyEntityResponse
import com.belnonex.evmelix.api.bll.filesystem.copy.CopyGateway
import com.belnonex.evmelix.api.bll.filesystem.copy.CopyGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase
import com.belnonex.evmelix.core.use_case.remote_file_list_descriptor.GetRemoteFileListDescriptorUseCase

import io.reactivex.Maybe
import io.reactivex.functions.BiFunction

class CopyByPathOrPidGateway<Entity>(private val defaultSourceListDescriptor: RemoteFileListDescriptor,
                                     private val defaultDestinationDescriptor: RemoteFileDescriptor,
                                     private val getAlternateSourceListDescriptor: GetRemoteFileListDescriptorUseCase,
                                     private val getAlternateDestinationDescriptor: GetRemoteFileDescriptorUseCase,
                                     private val onExist: OnExist,
                                     private val apiClientWrapper: ApiClientWrapper,
                                     private val responseTransformer: ResponseTransformer<CopyEntityResponse, DomainGatewayResult<Entity>>) :

        DefaultOrAlternateGateway<Entity, CopyGateway<Entity>>(), CopyGateway<Entity> {

    /**
     * Source and destination are taken as separate arguments because the alternate branch can
     * build a gateway only once both are known.
     */
    private fun createGateway(sourceListDescriptor: RemoteFileListDescriptor,
                              destinationDescriptor: RemoteFileDescriptor): CopyGateway<Entity> =
            CopyGatewayImpl(
                    fileListDescriptor = sourceListDescriptor,
                    destinationDescriptor = destinationDescriptor,
                    onExist = onExist,
                    apiClientWrapper = apiClientWrapper,
                    responseTransformer = responseTransformer)

    override fun createDefaultGateway(): CopyGateway<Entity> {
        return createGateway(
                sourceListDescriptor = defaultSourceListDescriptor,
                destinationDescriptor = defaultDestinationDescriptor)
    }

    override fun createAlternateGatewayIfAvailable(): Maybe<CopyGateway<Entity>> {
        // Maybe.zip emits only when both use cases emit. If either completes empty, the whole
        // Maybe is empty, so this class never pairs an alternate source with a default destination
        // or the reverse. An error from either source ends the zip with that error.
        return Maybe.zip(
                getAlternateSourceListDescriptor(),
                getAlternateDestinationDescriptor(),
                BiFunction { sourceListDescriptor: RemoteFileListDescriptor,
                             destinationDescriptor: RemoteFileDescriptor ->
                    createGateway(
                            sourceListDescriptor = sourceListDescriptor,
                            destinationDescriptor = destinationDescriptor)
                }
        )
    }
}
