/*
 * Builds GetFileMetadataByPathOrPidGateway instances from either a path string or a FileInfo. All
 * of them share one ApiClientWrapper and one PidRepository.
 */
package com.belnonex.evmelix.core.api.bll.meta.file

import com.belnonex.evmelix.api.bll.meta.file.GetFileMetadataGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

class GetFileMetadataGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: PidRepository
) : GetFileMetadataGatewayFactory {
    /**
     * With only a path available, the alternate descriptor is looked up through the PidRepository,
     * while the same path still forms the default descriptor.
     */
    override fun create(path: String): GetFileMetadataGateway<RemoteFileInfo> =
        GetFileMetadataByPathOrPidGateway(
            PathDescriptor(path),
            GetPidDescriptorByPathUseCase(path, pidRepository),
            apiClientWrapper,
            RemoteFileInfoResponseTransformer()
        )

    /**
     * With a FileInfo, the alternate descriptor comes from the FileInfo itself, not from the
     * repository, so pidRepository is not passed to this gateway.
     */
    override fun create(fileInfo: FileInfo): GetFileMetadataGateway<RemoteFileInfo> =
        GetFileMetadataByPathOrPidGateway(
            PathDescriptor(fileInfo.path),
            GetPidDescriptorFromFileInfoUseCase(fileInfo),
            apiClientWrapper,
            RemoteFileInfoResponseTransformer()
        )
}
