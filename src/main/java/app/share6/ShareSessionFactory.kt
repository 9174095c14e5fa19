/*
 * Makes share clients that talk to the API for one share id.
 */
package app.share6

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.remote3.ShareEntityTransformer
import share.ShareClient

class ShareSessionFactory(private val apiClientWrapper: ApiClientWrapper) {
    /**
     * Each call creates a new client bound to the given id, with its own entity transformer.
     */
    fun createShareClient(shareId: String): SingleProvider<*> =
        ShareClient(shareId, apiClientWrapper, ShareEntityTransformer())

}
