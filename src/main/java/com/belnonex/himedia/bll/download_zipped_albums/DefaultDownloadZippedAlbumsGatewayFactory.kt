/*
 * Builds a DownloadZippedAlbumsGateway for the given album ids and listener, passing on the
 * ApiClientWrapper injected here.
 */
package com.belnonex.himedia.bll.download_zipped_albums

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway

class DefaultDownloadZippedAlbumsGatewayFactory(private val apiClientWrapper: ApiClientWrapper) : DownloadZippedAlbumsGatewayFactory {

    /**
     * Each call returns a new gateway, so its stop flag and download state are not shared.
     */
    override fun create(albumsIds: List<String>, listener: StreamReadingGateway.Listener): DownloadZippedAlbumsGateway {
        return DownloadZippedAlbumsGateway(albumsIds, listener, apiClientWrapper)
    }
}
