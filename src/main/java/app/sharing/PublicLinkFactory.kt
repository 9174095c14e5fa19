/*
 * Builds a LinkCreateRequest for a link id, with an optional expiry, password and downloadable
 * flag. Each request shares the injected ApiClientWrapper and gets its own new
 * ShareEntityTransformer.
 */
package app.sharing

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.links.LinkCreateRequest
import app.remote3.ShareEntityTransformer

class PublicLinkFactory(
    private val apiClientWrapper: ApiClientWrapper
) {
    fun createRequest(linkId: String, expiryDate: Long?, password: String?, downloadable: Boolean?): LinkCreateRequest {
        return LinkCreateRequest(linkId, expiryDate, password, downloadable, apiClientWrapper, ShareEntityTransformer())
    }
}
