/*
 * Requests an update of one share link through ShareLinkApi, created from the shared API client,
 * and wraps the outcome in a Result. The parameters are sent as a string map: the id is always
 * included, while ttl, max count and password are included only when non-null. Each call to
 * produce creates a new API proxy and a new request Observable, then maps the response through the
 * injected transformer.
 */
package sharelink

import app.callbacks2.SingleProvider
import app.decode.Transformer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import io.reactivex.rxjava3.core.Observable
import session.Result
import sharelink.api.ShareLinkApi

class ShareLinkFetcher(
    private val linkId: String,
    private val ttl: Long?,
    private val maxCount: Long?,
    private val password: String?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<ShareLinkEntityResponse, out Any>
) : SingleProvider<Result> {

    /**
     * Transformer failures and request errors both end as a Result carrying the error, so the
     * returned Observable never signals onError.
     */
    override fun produce(): Observable<Result> {
        return fetchShareLinkCall()
            .map { Result(responseTransformer.transform(it)) }
            .onErrorReturn { error -> Result(error) }
    }

    private fun fetchShareLinkCall(): Observable<ShareLinkEntityResponse> =
        apiClientWrapper.client.create(ShareLinkApi::class.java)
            .updateShareLink(buildQueryParams())

    /**
     * Example: ttl = 0, maxCount = null and password = null give {id=linkId, ttl=""}, so maxcount
     * and password are omitted entirely while ttl is present but empty.
     */
    private fun buildQueryParams(): Map<String, String> {
        // A fresh map is built on every call, so repeated produce calls never share parameters.
        return mutableMapOf<String, String>().apply {
            put(Constants.ID_PARAMETER, linkId)
            // A zero value is sent as an empty parameter.
            ttl?.let {
                if (it != 0L) {
                    put(Constants.TTL_PARAMETER, it.toString())
                } else {
                    put(Constants.TTL_PARAMETER, "")
                }
            }
            maxCount?.let {
                if (it != 0L) {
                    put(Constants.MAX_COUNT_PARAMETER, it.toString())
                } else {
                    put(Constants.MAX_COUNT_PARAMETER, "")
                }
            }
            password?.let {
                put(Constants.PASSWORD_PARAMETER, it)
            }
        }
    }

    companion object {
        object Constants {
            const val ID_PARAMETER = "id"
            const val TTL_PARAMETER = "ttl"
            const val MAX_COUNT_PARAMETER = "maxcount"
            const val PASSWORD_PARAMETER = "password"
        }
    }
}
