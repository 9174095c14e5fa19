/*
 * Rotates a source image in the given direction through one of two RotateImageGatewayImpl
 * instances: a default one addressed by paths, and an alternate one addressed by pids when
 * GetPidDescriptorFromFileInfoUseCase yields one for the source. Direction, client and transformer
 * are the same for both gateways.
 */
package com.belnonex.evmelix.core.api.bll.file.image_rotate

import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateImageGateway
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateImageGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.PidDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import io.reactivex.Maybe

class RotateImageByPathOrPidGateway<Entity>(
    private val source: FileInfo,
    private val destination: FileInfo?,
    private val direction: RotateDirection,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : DefaultOrAlternateGateway<Entity, RotateImageGateway<Entity>>(),
    RotateImageGateway<Entity> {

    private fun createGateway(
        sourceDescriptor: RemoteFileDescriptor,
        destinationDescriptor: RemoteFileDescriptor?
    ): RotateImageGateway<Entity> =
        RotateImageGatewayImpl(
            sourceDescriptor,
            destinationDescriptor,
            direction,
            apiClientWrapper,
            responseTransformer
        )

    /**
     * The destination descriptor is null when the destination or its path is null; otherwise it
     * wraps that path, just as the source path is wrapped.
     */
    override fun createDefaultGateway(): RotateImageGateway<Entity> =
        createGateway(PathDescriptor(source.path), destination?.path?.let { PathDescriptor(it) })

    /**
     * Only the source pid comes from the use case, while the destination pid is read straight from
     * destination.id. So a destination with a path but a null id gets a PathDescriptor in the
     * default gateway and null here. An empty Maybe gives no alternate gateway.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<RotateImageGateway<Entity>> =
        GetPidDescriptorFromFileInfoUseCase(source)
            .invoke()
            .map { sourceDescriptor ->
                createGateway(sourceDescriptor, destination?.id?.let { PidDescriptor(it) })
            }
}
