/*
 * Creates a share link for one file by passing the same time-to-live, password and writable
 * options to a CreateShareGatewayImpl. That gateway is built around either the file's path or a
 * pid descriptor. The DefaultOrAlternateGateway base class asks for the default gateway (path
 * based) and, through a Maybe, for an alternate; the choice between them is made there. Both
 * variants go through createGateway, so they carry identical options and the same response
 * transformer.
 */
package com.belnonex.evmelix.core.api.bll.share.create_directory

import com.belnonex.evmelix.api.bll.share.create.CreateShareGateway
import com.belnonex.evmelix.api.bll.share.create.CreateShareGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import io.reactivex.Maybe

class CreateShareByPathOrPidGateway<Entity>(
    private val file: FileInfo,
    private val timeToLive: Long? = null,
    private val linkPassword: String? = null,
    private val writable: Boolean? = null,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>
) : DefaultOrAlternateGateway<Entity, CreateShareGateway<Entity>>(), CreateShareGateway<Entity> {

    override fun createDefaultGateway(): CreateShareGateway<Entity> {
        return createGateway(PathDescriptor(file.path))
    }

    /**
     * An alternate exists only when GetPidDescriptorFromFileInfoUseCase emits a descriptor. If its
     * Maybe completes empty, no alternate gateway is offered and only the path-based one remains.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<CreateShareGateway<Entity>> {
        return GetPidDescriptorFromFileInfoUseCase(file)
            .invoke()
            .map { createGateway(it) }
    }

    private fun createGateway(descriptor: RemoteFileDescriptor): CreateShareGateway<Entity> {
        return CreateShareGatewayImpl(
            descriptor,
            timeToLive,
            linkPassword,
            writable,
            apiClientWrapper,
            responseTransformer
        )
    }
}
