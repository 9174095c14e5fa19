/*
 * Chooses which base directory a DownloadArchiveByPathOrPidGateway works from. When filesDir holds
 * a FileInfo, that entry supplies both the default path descriptor and the pid lookup. Otherwise
 * the base string supplies them, and the pid is resolved through PidRepository.
 */
package com.belnonex.evmelix.core.api.bll.file.archive.download

import com.belnonex.evmelix.api.bll.file.archive.download.DownloadArchiveGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

internal class DownloadArchiveGatewayFactoryImpl(
        private val apiClientWrapper: ApiClientWrapper,
        private val pidRepository: PidRepository
) : DownloadArchiveGatewayFactory {

    /**
     * files, listener and apiClientWrapper pass unchanged into either branch; only the two
     * base-directory sources differ.
     */
    override fun create(
            base: String,
            files: List<FileInfo>,
            filesDir: Optional<FileInfo>,
            listener: StreamReadingGateway.Listener
    ): DownloadArchiveGateway =
            filesDir.transform {
                // The directory's own path and FileInfo are used, so base is ignored in this
                // branch.
                DownloadArchiveByPathOrPidGateway(
                        defaultBaseDirDescriptor = PathDescriptor(it.path),
                        getAlternateBaseDirDescriptor = GetPidDescriptorFromFileInfoUseCase(it),
                        files = files,
                        listener = listener,
                        apiClientWrapper = apiClientWrapper
                )
            }.or {
                // This is the fallback when filesDir is empty. base, such as "/dir1/dir2", becomes
                // the path descriptor and is also passed with pidRepository to resolve the pid
                // descriptor.
                DownloadArchiveByPathOrPidGateway(
                        defaultBaseDirDescriptor = PathDescriptor(base),
                        getAlternateBaseDirDescriptor = GetPidDescriptorByPathUseCase(base, pidRepository),
                        files = files,
                        listener = listener,
                        apiClientWrapper = apiClientWrapper
                )
            }
}
