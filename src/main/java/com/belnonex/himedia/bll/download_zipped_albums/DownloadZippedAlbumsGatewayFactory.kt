/*
 * Creates a download gateway for zipped albums from album ids and a progress listener.
 */
package com.belnonex.himedia.bll.download_zipped_albums

import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway

interface DownloadZippedAlbumsGatewayFactory {
    fun create(albumsIds: List<String>, listener: StreamReadingGateway.Listener): DownloadZippedAlbumsGateway
}
