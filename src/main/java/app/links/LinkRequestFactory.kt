/*
 * Builds one ShareLinkFetcher per call from a link id and its optional ttl, download limit and
 * password, all passed through unchanged.
 */
package app.links

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.remote3.ShareLinkEntityTransformer
import sharelink.ShareLinkFetcher

class LinkRequestFactory(private val apiClientWrapper: ApiClientWrapper) {

    /**
     * Null limits and password go straight through, and each fetcher gets its own new entity
     * transformer.
     */
    fun createLinkRequest(
        linkId: String,
        ttl: Long?,
        downloadLimit: Long?,
        password: String?
    ): ShareLinkFetcher =
        ShareLinkFetcher(
            linkId,
            ttl,
            downloadLimit,
            password,
            apiClientWrapper,
            ShareLinkEntityTransformer()
        )
}
