/*
 * Builds a DownloadZippedAlbumsGateway for the given album ids and listener, passing on the
 * ApiClientWrapper it was constructed with.
 */
package com.belnonex.himedia.bll.download_zipped_albums

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway

class PrivateFolderDownloadZippedAlbumsGatewayFactory(private val apiClientWrapper: ApiClientWrapper) : DownloadZippedAlbumsGatewayFactory {

    /**
     * Constructs the gateway with the same arguments as DefaultDownloadZippedAlbumsGatewayFactory
     * does.
     */
    override fun create(albumsIds: List<String>, listener: StreamReadingGateway.Listener): DownloadZippedAlbumsGateway {
        return DownloadZippedAlbumsGateway(albumsIds, listener, apiClientWrapper)
    }
}
