/*
 * Creates a share link for a file that can be addressed in two ways: by its path, or by a pid
 * descriptor derived from its FileInfo. Both variants are built by one helper, so they carry the
 * same lifetime, download limit and password and differ only in the descriptor. The
 * DefaultOrAlternateGateway base class receives them through its two overrides, and how it chooses
 * between them is settled there.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.create

import com.belnonex.evmelix.api.bll.sharelink.create.CreateShareLinkGateway
import com.belnonex.evmelix.api.bll.sharelink.create.CreateShareLinkGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import io.reactivex.Maybe

/**
 * Options left null are passed through unchanged to CreateShareLinkGatewayImpl.
 */
internal class CreateShareLinkByPathOrPidGateway<Entity>(
        private val file: FileInfo,
        private val timeToLive: Long? = null,
        private val downloadMaxCount: Long? = null,
        private val linkPassword: String? = null,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<ShareLinkEntityResponse, Entity>
) : DefaultOrAlternateGateway<Entity, CreateShareLinkGateway<Entity>>(), CreateShareLinkGateway<Entity> {

    private fun createGateway(descriptor: RemoteFileDescriptor): CreateShareLinkGateway<Entity> = CreateShareLinkGatewayImpl(
            descriptor,
            timeToLive,
            downloadMaxCount,
            linkPassword,
            apiClientWrapper,
            responseTransformer
    )

    // Addresses the file by its path
    override fun createDefaultGateway(): CreateShareLinkGateway<Entity> {
        return createGateway(PathDescriptor(file.path))
    }

    // Addresses the file by its pid, when one can be obtained
    override fun createAlternateGatewayIfAvailable(): Maybe<CreateShareLinkGateway<Entity>> {
        // Invokes the use case; if it emits no descriptor, the result is an empty Maybe and no
        // alternate gateway is built.
        return GetPidDescriptorFromFileInfoUseCase(file)()
                .map { createGateway(it) }
    }
}
