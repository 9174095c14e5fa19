/*
 * Builds archive-download gateways for a fixed set of files in two forms. One addresses the files
 * by path under a default base directory, and the other addresses them by id under a base
 * directory resolved through a use case. DefaultOrAlternateGateway calls the two create methods.
 * Both forms end in createGateway, so they share the same listener and ApiClientWrapper.
 */
package com.belnonex.evmelix.core.api.bll.file.archive.download

import com.belnonex.evmelix.api.bll.file.archive.download.DownloadArchiveGateway
import com.belnonex.evmelix.api.bll.file.archive.download.DownloadArchiveGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.api.dal.PathListDescriptor
import com.belnonex.evmelix.api.dal.PidListDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

import io.reactivex.Maybe
import io.reactivex.Single

internal class DownloadArchiveByPathOrPidGateway(
        private val defaultBaseDirDescriptor: RemoteFileDescriptor,
        private val getAlternateBaseDirDescriptor: GetRemoteFileDescriptorUseCase,
        private val files: List<FileInfo>,
        private val listener: StreamReadingGateway.Listener,
        private val apiClientWrapper: ApiClientWrapper
) : DefaultOrAlternateGateway<Boolean, DownloadArchiveGateway>(),
        DownloadArchiveGateway {

    /**
     * This form is always available: the path of each file, in list order, forms a
     * PathListDescriptor under defaultBaseDirDescriptor.
     */
    override fun createDefaultGateway(): DownloadArchiveGateway =
            files
                    .map { it.path }
                    .let {
                        createGateway(
                                baseDirDescriptor = defaultBaseDirDescriptor,
                                fileListDescriptor = PathListDescriptor(it)
                        )
                    }

    // The pid based gateway is only available when every file has an id
    override fun createAlternateGatewayIfAvailable(): Maybe<DownloadArchiveGateway> =
            Single.just(files)
                    .filter { it.hasValidIds() }
                    .map { it.map(FileInfo::getId) }
                    .flatMap { pids ->
                        getAlternateBaseDirDescriptor()
                                .map { baseDirDescriptor ->
                                    createGateway(
                                            baseDirDescriptor = baseDirDescriptor,
                                            fileListDescriptor = PidListDescriptor(pids)
                                    )
                                }
                    }

    /**
     * This check gates the pid gateway. For ids [4, null], filter drops the list and the Maybe
     * completes empty. An empty list passes, since all over no elements is true. After the check,
     * the gateway exists only if getAlternateBaseDirDescriptor's Maybe emits a descriptor.
     */
    private fun List<FileInfo>.hasValidIds(): Boolean =
            all { it.id != null }

    /**
     * This is the shared builder, so the two forms differ only in their base-directory and
     * file-list descriptors.
     */
    private fun createGateway(
            baseDirDescriptor: RemoteFileDescriptor,
            fileListDescriptor: RemoteFileListDescriptor
    ): DownloadArchiveGateway =
            DownloadArchiveGatewayImpl(baseDirDescriptor, fileListDescriptor, listener, apiClientWrapper)
}
