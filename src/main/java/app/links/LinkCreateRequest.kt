package app.links

import api.createService
import api.mapResponse
import app.callbacks2.SingleProvider
import app.decode.Transformer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import io.reactivex.rxjava3.core.Observable
import session.Result
import share.ShareApi

/**
 * Changes the settings of an existing share. Null settings are not sent; a ttl of 0 is sent as an
 * empty value, an empty password and false are sent as they are.
 */
class LinkCreateRequest(
    private val linkId: String,
    private val timeToLive: Long?,
    private val linkPassword: String?,
    private val writable: Boolean?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<ShareEntityResponse, out Any>,
) : SingleProvider<Result> {

    override fun produce(): Observable<Result> =
        createService(apiClientWrapper, ShareApi::class)
            .updateShare(createRequestParameters())
            .mapResponse(responseTransformer)

    private fun createRequestParameters(): Map<String, String> {
        val parameters = mutableMapOf("id" to linkId)
        timeToLive?.also { parameters["ttl"] = if (it == 0L) "" else it.toString() }
        linkPassword?.also { parameters["password"] = it }
        writable?.also { parameters["writable"] = it.toString() }
        return parameters
    }
}
