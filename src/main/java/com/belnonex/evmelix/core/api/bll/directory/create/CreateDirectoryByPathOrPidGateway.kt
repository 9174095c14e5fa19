/*
 * Builds a create-directory gateway that can reach the target directory in two ways: through a
 * fixed default descriptor, or through an alternate descriptor supplied by a use case. Both routes
 * produce a CreateDirectoryGatewayImpl that shares the same API client and response transformer.
 * The DefaultOrAlternateGateway base class decides which route runs.
 */
package com.belnonex.evmelix.core.api.bll.directory.create

import com.belnonex.evmelix.api.bll.directory.create.CreateDirectoryGateway
import com.belnonex.evmelix.api.bll.directory.create.CreateDirectoryGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

class CreateDirectoryByPathOrPidGateway<Entity>(
        private val defaultDirDescriptor: RemoteFileDescriptor,
        private val getAlternateDirDescriptor: GetRemoteFileDescriptorUseCase,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : DefaultOrAlternateGateway<Entity, CreateDirectoryGateway<Entity>>(), CreateDirectoryGateway<Entity> {

    /**
     * This is the only place where a descriptor becomes a concrete gateway, so the default and
     * alternate gateways differ only in the descriptor they receive.
     */
    private fun createGateway(dirDescriptor: RemoteFileDescriptor): CreateDirectoryGateway<Entity>
            = CreateDirectoryGatewayImpl(dirDescriptor, apiClientWrapper, responseTransformer)

    override fun createDefaultGateway()
            = createGateway(defaultDirDescriptor)

    /**
     * The use case is invoked on each call, not at construction, and its result is mapped through
     * createGateway.
     */
    override fun createAlternateGatewayIfAvailable() =
            getAlternateDirDescriptor().map(::createGateway)

}
