package shares

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.remote3.ShareLinkEntityTransformer
import app.sharelink2.ShareLinkListSource

/**
 * Factory for creating ShareLinkListSource instances.
 * This factory is responsible for creating instances of ShareLinkListSource,
 * which are then used to fetch and manage lists of share links.
 *
 * @param apiClientWrapper The API client used to communicate with the server.
 */
class ShareListSourceFactory(private val apiClientWrapper: ApiClientWrapper) {
    /**
     * Creates a new ShareLinkListSource instance.
     * This method creates a new ShareLinkListSource with the provided API client and a
     * ShareLinkEntityTransformer.
     *
     * @return A new ShareLinkListSource instance.
     */
    fun createShareList() = ShareLinkListSource(
        apiClientWrapper,
        ShareLinkEntityTransformer()
    )
}
