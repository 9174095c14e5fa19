/*
 * Fetches a thumbnail of a remote file at a given width, height and mode, addressing the file
 * either by its path or by a pid-based descriptor. The default gateway wraps file.path in a
 * PathDescriptor, and the alternate one comes from GetPidDescriptorFromFileInfoUseCase built on
 * the same FileInfo. Each is a GetThumbnailGatewayImpl with identical sizing, mode, client and
 * transformer, and responseTransformer turns the raw InputStream response into Entity.
 */
package com.belnonex.evmelix.core.api.bll.file.thumbnail

import com.belnonex.evmelix.api.bll.ThumbnailMode
import com.belnonex.evmelix.api.bll.file.thumbnail.GetThumbnailGateway
import com.belnonex.evmelix.api.bll.file.thumbnail.GetThumbnailGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import io.reactivex.Maybe

import java.io.InputStream

class GetThumbnailByPathOrPidGateway<Entity>(private val file: FileInfo,
                                             private val width: Int,
                                             private val height: Int,
                                             private val mode: ThumbnailMode,
                                             private val apiClientWrapper: ApiClientWrapper,
                                             private val responseTransformer: ResponseTransformer<InputStream, Entity>) :

        DefaultOrAlternateGateway<Entity, GetThumbnailGateway<Entity>>(), GetThumbnailGateway<Entity> {

    private fun createGateway(descriptor: RemoteFileDescriptor): GetThumbnailGateway<Entity> =
            GetThumbnailGatewayImpl(
                    fileDescriptor = descriptor,
                    width = width,
                    height = height,
                    mode = mode,
                    apiClientWrapper = apiClientWrapper,
                    responseTransformer = responseTransformer)

    override fun createDefaultGateway(): GetThumbnailGateway<Entity> {
        // The path is read straight from FileInfo, so this variant needs no lookup and is always
        // built.
        return createGateway(descriptor = PathDescriptor(file.path))
    }

    override fun createAlternateGatewayIfAvailable(): Maybe<GetThumbnailGateway<Entity>> {
        // A new use case is built on each call; when it yields nothing the Maybe is empty and no
        // alternate gateway is offered.
        return GetPidDescriptorFromFileInfoUseCase(file).invoke()
                .map { createGateway(it) }
    }
}
