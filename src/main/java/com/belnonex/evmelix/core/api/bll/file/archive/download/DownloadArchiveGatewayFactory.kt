package com.belnonex.evmelix.core.api.bll.file.archive.download

import com.belnonex.evmelix.api.bll.file.archive.download.DownloadArchiveGateway
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.optional.Optional

/**
 * Factory that creates gateways for requesting archive downloading from the server.
 */
interface DownloadArchiveGatewayFactory {

    /**
     * Creates new instance of download archive gateway.
     *
     * @param base the parent directory, where chosen files are located (example "/dir1/dir2")
     * @param files files located in [base] directory
     * @param filesDir optional files directory
     * @param listener [StreamReadingGateway.Listener] that handles archive downloading events
     * @return new instance of download archive gateway
     * */
    fun create(
            base: String,
            files: List<FileInfo>,
            filesDir: Optional<FileInfo>,
            listener: StreamReadingGateway.Listener
    ): DownloadArchiveGateway
}
