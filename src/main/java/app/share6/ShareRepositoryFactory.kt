package app.share6

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.remote3.ShareEntityTransformer
import share.ShareListRequest

class ShareRepositoryFactory(private val apiClientWrapper: ApiClientWrapper) {
    /**
     * Builds a fresh request each call, with no share id bound.
     */
    fun createShareApi(): ShareListRequest = ShareListRequest(apiClientWrapper, ShareEntityTransformer())
}
