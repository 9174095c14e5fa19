/*
 * Builds an archive-inflating gateway for a source and a destination remote file. It offers one
 * form built from two fixed default descriptors and, when both can be resolved, another built from
 * two looked-up alternate descriptors. Both forms share the same API client wrapper and response
 * transformer, and they differ only in the descriptors handed to InflateArchiveGatewayImpl.
 */
package com.belnonex.evmelix.core.api.bll.file.archive.inflate

import com.belnonex.evmelix.api.bll.file.archive.inflate.InflateArchiveGateway
import com.belnonex.evmelix.api.bll.file.archive.inflate.InflateArchiveGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

import io.reactivex.Maybe

class InflateArchiveByPathOrPidGateway<Entity>(
        private val defaultSourceDescriptor: RemoteFileDescriptor,
        private val defaultDestinationDescriptor: RemoteFileDescriptor,
        private val getAlternateSourceDescriptor: GetRemoteFileDescriptorUseCase,
        private val getAlternateDestinationDescriptor: GetRemoteFileDescriptorUseCase,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : DefaultOrAlternateGateway<Entity, InflateArchiveGateway<Entity>>(), InflateArchiveGateway<Entity> {

    override fun createDefaultGateway() =
            createGateway(defaultSourceDescriptor, defaultDestinationDescriptor)

    /**
     * Maybe.zip emits a gateway only when both descriptor lookups emit a value. If either lookup
     * completes empty, the result is empty too, so no alternate is offered when just one side
     * resolves. An error from either lookup is passed on.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<InflateArchiveGateway<Entity>> {
        return Maybe.zip(
                getAlternateSourceDescriptor(),
                getAlternateDestinationDescriptor()
        ) { sourceDescriptor, destinationDescriptor -> createGateway(sourceDescriptor, destinationDescriptor) }
    }

    private fun createGateway(sourceDescriptor: RemoteFileDescriptor, destinationDescriptor: RemoteFileDescriptor): InflateArchiveGateway<Entity> =
            InflateArchiveGatewayImpl(sourceDescriptor, destinationDescriptor, apiClientWrapper, responseTransformer)

}
