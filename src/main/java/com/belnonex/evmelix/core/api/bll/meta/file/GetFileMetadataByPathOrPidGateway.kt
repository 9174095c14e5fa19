/*
 * Fetches remote file metadata through GetFileMetadataGatewayImpl. Both the default descriptor and
 * the use case that finds an alternate are injected rather than derived from a FileInfo, so this
 * one class serves callers that start from a path and callers that start from a FileInfo.
 * DefaultOrAlternateGateway receives a gateway on defaultDescriptor and, when the injected use
 * case yields a descriptor, a second gateway on that one.
 */
package com.belnonex.evmelix.core.api.bll.meta.file

import com.belnonex.evmelix.api.bll.meta.file.GetFileMetadataGateway
import com.belnonex.evmelix.api.bll.meta.file.GetFileMetadataGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

import io.reactivex.Maybe

class GetFileMetadataByPathOrPidGateway<Entity>(
    private val defaultDescriptor: RemoteFileDescriptor,
    private val getAlternateDescriptor: GetRemoteFileDescriptorUseCase,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : DefaultOrAlternateGateway<Entity, GetFileMetadataGateway<Entity>>(),
    GetFileMetadataGateway<Entity> {
    override fun createDefaultGateway(): GetFileMetadataGateway<Entity> =
        createGateway(defaultDescriptor)

    private fun createGateway(descriptor: RemoteFileDescriptor): GetFileMetadataGateway<Entity> =
        GetFileMetadataGatewayImpl(descriptor, apiClientWrapper, responseTransformer)

    /**
     * The injected use case runs again on every call. If it yields nothing, the Maybe stays empty
     * and no alternate gateway is built.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<GetFileMetadataGateway<Entity>> =
        getAlternateDescriptor()
            .map {
                createGateway(it)
            }
}
