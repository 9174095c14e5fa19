package shares

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.remote3.ShareLinkEntityTransformer
import app.sharelink2.ShareLinkSource

/**
 * Factory for creating ShareLinkSource instances.
 * This class provides a way to create ShareLinkSource objects with a given API client and share link ID.
 *
 * @param apiClientWrapper The API client used to communicate with the server.
 */
class ShareLinkSourceFactory(private val apiClientWrapper: ApiClientWrapper) {
    /**
     * Creates a new ShareLinkSource instance.
     * This method creates a new ShareLinkSource object with the given API client and share link ID.
     *
     * @param shareLinkId The ID of the share link.
     * @return A new ShareLinkSource instance.
     */
    fun createShareLink(shareLinkId: String) = ShareLinkSource(
        shareLinkId,
        apiClientWrapper,
        ShareLinkEntityTransformer()
    )
}
