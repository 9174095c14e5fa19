/*
 * Fetches every share link from the remote API and converts each entry with the supplied
 * transformer. The converted entries come out wrapped in a single Result. produce builds the API
 * from the client wrapper and requests a fixed comma-joined field list. It maps the response list,
 * and any failure is turned into a Result holding the Throwable.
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

class ShareLinkListSource(private val apiClientWrapper: ApiClientWrapper,
                          private val responseTransformer: Transformer<ShareLinkEntityResponse, out Any>) : SingleProvider<Result> {


    override fun produce(): Observable<Result> {

        // Each response entry goes through responseTransformer in list order. An empty response
        // list gives a Result with an empty list.
        return createShareLinksRequest()
                .map { response -> Result(response.map(responseTransformer::transform)) }
                .onErrorReturn(ShareLinkListErrorMapper)
    }

    private fun createShareLinksRequest(): Observable<List<ShareLinkEntityResponse>> {
        // A new ShareLinkApi is created from the client on every produce call. Nothing here caches
        // it.
        val shareLinkApi: ShareLinkApi = apiClientWrapper.client
                .create(ShareLinkApi::class.java)
        return shareLinkApi
                .listShareLinks(requestedFields)
    }

    private val requestedFields: String
        get():String {
            // This is joined into one string such as
            // "id,status,path,...,image.width,image.height". Unlike ShareLinkSource, this list
            // also asks for the two image dimensions.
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
                    "remaining",
                    "image.width",
                    "image.height").joinToString(",")
        }

    /**
     * A stateless object, so one mapper instance serves every subscription. Errors reach
     * subscribers as a normal Result item followed by completion, not as onError.
     */
    private object ShareLinkListErrorMapper : Function<Throwable, Result> {
        override fun apply(error: Throwable): Result {
            return Result(error)
        }
    }

}
