/*
 * Assembles CreateDirectoryByPathOrPidGateway instances by pairing a path-based default descriptor
 * with a use case that supplies a pid-based or composite alternate descriptor. Every gateway
 * shares the injected API client. Each gateway gets its own new RemoteFileInfoResponseTransformer.
 */
package com.belnonex.evmelix.core.api.bll.directory.create

import com.belnonex.evmelix.api.bll.directory.create.CreateDirectoryGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetCompositeDescriptorFromDirInfoAndRelativePathUseCase
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import java.io.File

class CreateDirectoryGatewayFactoryImpl(
        private val apiClientWrapper: ApiClientWrapper,
        private val pidRepository: PidRepository
) : CreateDirectoryGatewayFactory {

    /**
     * The same path string feeds both the PathDescriptor default and the by-path lookup in
     * pidRepository, so both routes aim at one directory.
     */
    override fun create(path: String): CreateDirectoryGateway<RemoteFileInfo> {
        val descriptor = PathDescriptor(path)
        val grfduc = GetPidDescriptorByPathUseCase(path, pidRepository)
        return CreateDirectoryByPathOrPidGateway(
                descriptor,
                grfduc,
                apiClientWrapper,
                RemoteFileInfoResponseTransformer()
        )
    }

    override fun create(initialDir: FileInfo, relativePath: String): CreateDirectoryGateway<RemoteFileInfo> {
        // An empty relative path means the target is initialDir itself, so its own FileInfo can
        // supply the alternate descriptor directly.
        return if (relativePath.isEmpty()) {
            val path = initialDir.path
            val descriptor = PathDescriptor(path)
            val grfduc = GetPidDescriptorFromFileInfoUseCase(initialDir)
            CreateDirectoryByPathOrPidGateway(
                    descriptor,
                    grfduc,
                    apiClientWrapper,
                    RemoteFileInfoResponseTransformer()
            )
        } else {
            // java.io.File joins the two parts with the platform separator; on a Unix-style
            // system, "/docs" and "new/sub" become "/docs/new/sub".
            val path = File(initialDir.path, relativePath).path
            val descriptor = PathDescriptor(path)
            // The alternate descriptor is composed from the starting directory's info and the
            // relative path, not looked up by the joined string.
            val grfduc = GetCompositeDescriptorFromDirInfoAndRelativePathUseCase(initialDir, relativePath)
            CreateDirectoryByPathOrPidGateway(
                    descriptor,
                    grfduc,
                    apiClientWrapper,
                    RemoteFileInfoResponseTransformer()
            )
        }
    }

}
