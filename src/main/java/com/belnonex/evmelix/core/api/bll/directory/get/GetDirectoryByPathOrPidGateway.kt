/*
 * Builds a directory-read gateway that reaches the directory either by a default descriptor or by
 * an alternate one from a use case, and DefaultOrAlternateGateway chooses between them. Offset,
 * limit, sorting order, member type and the children flag are fixed at construction. They pass
 * unchanged to whichever GetDirectoryGatewayImpl is created, so both routes issue the same query.
 */
package com.belnonex.evmelix.core.api.bll.directory.get

import com.belnonex.evmelix.api.bll.directory.get.GetDirectoryGateway
import com.belnonex.evmelix.api.bll.directory.get.GetDirectoryGatewayImpl
import com.belnonex.evmelix.api.bll.directory.get.MemberType
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

class GetDirectoryByPathOrPidGateway<Entity>(
        private val defaultDescriptor: RemoteFileDescriptor,
        private val getAlternateDescriptor: GetRemoteFileDescriptorUseCase,
        private val isNeedChildren: Boolean,
        private val offset: Int,
        private val limit: Int,
        private val sortingOrder: SortingOrder,
        private val memberType: MemberType,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : DefaultOrAlternateGateway<Entity, GetDirectoryGateway<Entity>>(), GetDirectoryGateway<Entity> {

    /**
     * Only the descriptor varies between the default and alternate gateway; every other argument
     * is copied from this instance's fields in constructor order.
     */
    private fun createGateway(descriptor: RemoteFileDescriptor): GetDirectoryGateway<Entity> {
        return GetDirectoryGatewayImpl(
                descriptor,
                isNeedChildren,
                offset,
                limit,
                sortingOrder,
                memberType,
                apiClientWrapper,
                responseTransformer
        )
    }

    override fun createDefaultGateway() = createGateway(defaultDescriptor)

    /**
     * The use case runs each time this is called, and its result is mapped through createGateway.
     * Any descriptor it yields therefore becomes a gateway with identical query settings.
     */
    override fun createAlternateGatewayIfAvailable() =
            getAlternateDescriptor().map(::createGateway)
}
