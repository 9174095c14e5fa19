/*
 * Builds copy gateways for a single file by wiring CopyByPathOrPidGateway. Path descriptors serve
 * as the default, and pid descriptors derived from the same FileInfo objects serve as the
 * alternate.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.copy

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.copy.CopyGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.PathListDescriptor
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase
import com.belnonex.evmelix.core.use_case.remote_file_list_descriptor.GetPidListDescriptorFromFileInfoListUseCase

class CopyGatewayFactoryImpl(private val apiClientWrapper: ApiClientWrapper) : CopyGatewayFactory {

    override fun create(source: FileInfo, destination: FileInfo): CopyGateway<RemoteFileInfo> {
        return CopyByPathOrPidGateway(
                defaultSourceListDescriptor = PathListDescriptor(listOf(source.path)),
                defaultDestinationDescriptor = PathDescriptor(destination.path),
                getAlternateSourceListDescriptor = GetPidListDescriptorFromFileInfoListUseCase(listOf(source)),
                getAlternateDestinationDescriptor = GetPidDescriptorFromFileInfoUseCase(destination),
                onExist = OnExist.AUTONAME,
                apiClientWrapper = apiClientWrapper,
                responseTransformer = CopyEntityResponseTransformer()
        )
    }
}
