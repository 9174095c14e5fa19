/*
 * Builds a lighter directory-read gateway that reaches the directory through a default descriptor
 * or an alternate one from a use case, with DefaultOrAlternateGateway choosing between them. It
 * carries only offset and limit, which LightGetDirectoryGatewayImpl receives unchanged on either
 * route.
 */
package com.belnonex.evmelix.core.api.bll.directory.get

import com.belnonex.evmelix.api.bll.directory.get.GetDirectoryGateway
import com.belnonex.evmelix.api.bll.directory.get.LightGetDirectoryGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

class LightGetDirectoryByPathOrPidGateway<Entity>(
        private val defaultDescriptor: RemoteFileDescriptor,
        private val getAlternateDescriptor: GetRemoteFileDescriptorUseCase,
        private val offset: Int,
        private val limit: Int,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : DefaultOrAlternateGateway<Entity, GetDirectoryGateway<Entity>>(), GetDirectoryGateway<Entity> {

    /**
     * Only the descriptor differs between the two gateways, so switching routes never changes the
     * requested page window.
     */
    private fun createGateway(descriptor: RemoteFileDescriptor): GetDirectoryGateway<Entity> {
        return LightGetDirectoryGatewayImpl(
                descriptor,
                offset,
                limit,
                apiClientWrapper,
                responseTransformer
        )
    }

    override fun createDefaultGateway() = createGateway(defaultDescriptor)

    /**
     * The alternate lookup runs on each call, and its result is mapped through createGateway.
     */
    override fun createAlternateGatewayIfAvailable() =
            getAlternateDescriptor().map(::createGateway)
}
