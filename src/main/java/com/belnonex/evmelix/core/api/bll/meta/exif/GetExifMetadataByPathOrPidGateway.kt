/*
 * Fetches EXIF metadata for a remote file through GetExifMetadataGatewayImpl, addressing the file
 * either by its path or by a descriptor looked up from the FileInfo. Both gateways share the
 * client and the transformer that turns ExifMetaDataResponse into Entity.
 * DefaultOrAlternateGateway receives the path gateway as the default and the looked-up one as an
 * optional alternate.
 */
package com.belnonex.evmelix.core.api.bll.meta.exif

import com.belnonex.evmelix.api.bll.meta.exif.ExifMetaDataResponse
import com.belnonex.evmelix.api.bll.meta.exif.GetExifMetadataGateway
import com.belnonex.evmelix.api.bll.meta.exif.GetExifMetadataGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import io.reactivex.Maybe

class GetExifMetadataByPathOrPidGateway<Entity>(
    private val file: FileInfo,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<ExifMetaDataResponse, Entity>
) : DefaultOrAlternateGateway<Entity, GetExifMetadataGateway<Entity>>(),
    GetExifMetadataGateway<Entity> {
    override fun createDefaultGateway(): GetExifMetadataGateway<Entity> =
        createGateway(PathDescriptor(file.path))

    private fun createGateway(descriptor: RemoteFileDescriptor): GetExifMetadataGateway<Entity> =
        GetExifMetadataGatewayImpl(descriptor, apiClientWrapper, responseTransformer)

    /**
     * A new lookup use case is built on every call. When it finds no descriptor, map is skipped
     * and the empty Maybe means there is no alternate gateway.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<GetExifMetadataGateway<Entity>> =
        GetPidDescriptorFromFileInfoUseCase(file)()
            .map {
                createGateway(it)
            }
}
