package app.share6

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.remote3.ShareEntityTransformer
import share.ShareApi

class ShareRepositoryFactory(private val apiClientWrapper: ApiClientWrapper) {
    /**
     * Builds a fresh API each call, with no share id bound.
     */
    fun createShareApi(): ShareApi = ShareApi(apiClientWrapper, ShareEntityTransformer())
}
