/*
 * Builds a delete gateway for one set of files that can address them in two ways. The default
 * gateway is built over a descriptor fixed at construction, and the alternate one is built from
 * whatever descriptor a use case emits. Both gateways share the same API client and response
 * transformer and differ only in the descriptor. The two overrides supply them to the inherited
 * DefaultOrAlternateGateway.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.delete

import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteGateway
import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteGatewayImpl
import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteResponse
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_list_descriptor.GetRemoteFileListDescriptorUseCase

import io.reactivex.Maybe

class DeleteByPathOrPidGateway<Entity>(
    private val defaultFileListDescriptor: RemoteFileListDescriptor,
    private val getAlternateFileListDescriptor: GetRemoteFileListDescriptorUseCase,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<DeleteResponse, DomainGatewayResult<Entity>>,
) : DefaultOrAlternateGateway<Entity, DeleteGateway<Entity>>(),
    DeleteGateway<Entity> {

    /**
     * This is the single construction point, so the default and alternate gateways cannot drift
     * apart in client, transformer or flag, only in the descriptor.
     */
    private fun createGateway(fileListDescriptor: RemoteFileListDescriptor): DeleteGateway<Entity> =
        DeleteGatewayImpl(
            fileListDescriptor,
            true,
            apiClientWrapper,
            responseTransformer
        )

    /**
     * Uses the descriptor passed to the constructor, so it needs no lookup and is always
     * available.
     */
    override fun createDefaultGateway() = createGateway(defaultFileListDescriptor)

    /**
     * Maybe.map builds a gateway only when the use case emits a descriptor, and nothing is built
     * before subscription. If the use case completes empty, there is no alternate gateway.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<DeleteGateway<Entity>> =
        getAlternateFileListDescriptor().map(::createGateway)

}
