/*
 * Fetches one share link by its id, converts the response with the supplied transformer and emits
 * it inside a Result. produce builds the API from the client wrapper and calls getShareLink with
 * linkId and a fixed field list. It then maps the single response, and any Throwable from the
 * chain becomes a Result instead of an error signal.
 */
package app.sharelink2

import sharelink.api.ShareLinkApi
import app.callbacks2.SingleProvider
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import app.decode.Transformer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import session.Result

class ShareLinkSource(private val linkId: String,
                      private val apiClientWrapper: ApiClientWrapper,
                      private val responseTransformer: Transformer<ShareLinkEntityResponse, out Any>) : SingleProvider<Result> {


    override fun produce(): Observable<Result> {

        // The transformer runs once on the single response. If the request or the transform
        // throws, onErrorReturn emits Result(error) and completes.
        return createShareLinkRequest()
                .map { response -> Result(responseTransformer.transform(response)) }
                .onErrorReturn(ShareLinkErrorMapper)
    }

    /**
     * The API object is created on each call from apiClientWrapper.client. linkId is passed
     * through unchanged together with the requested fields.
     */
    private fun createShareLinkRequest(): Observable<ShareLinkEntityResponse> {
        val shareLinkApi: ShareLinkApi = apiClientWrapper.client
                .create(ShareLinkApi::class.java)
        return shareLinkApi
                .getShareLink(linkId, requestedFields)
    }

    private val requestedFields: String
        get():String {
            // Sent as one comma-separated string, "id,status,...,remaining". It matches the list
            // request except that the image.width and image.height fields are left out.
            return arrayOf("id",
                    "status",
                    "path",
                    "uri",
                    "count",
                    "maxcount",
                    "created",
                    "last_modified",
                    "ttl",
                    "password",
                    "name",
                    "pid",
                    "size",
                    "type",
                    "writable",
                    "share_type",
                    "has_password",
                    "readable",
                    "remaining").joinToString(",")
        }


    /**
     * Shared stateless mapper that wraps the failure so callers can inspect it inside Result.
     */
    private object ShareLinkErrorMapper : Function<Throwable, Result> {
        override fun apply(error: Throwable): Result {
            return Result(error)
        }
    }

}
