package share

import api.createService
import api.mapResponse
import app.callbacks2.SingleProvider
import app.decode.Transformer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import io.reactivex.rxjava3.core.Observable
import session.Result

/**
 * Reads one share by its id and maps the response through the given transformer; failures come
 * as a Result with the error.
 */
class ShareClient(
    private val shareId: String,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<ShareEntityResponse, out Any>,
) : SingleProvider<Result> {

    override fun produce(): Observable<Result> =
        createService(apiClientWrapper, ShareApi::class)
            .getShareById(shareId, SHARE_FIELDS)
            .mapResponse(responseTransformer)

    companion object {
        /** The share fields the app reads, comma-joined for the fields parameter. */
        val SHARE_FIELDS = listOf(
            "file_type", "has_password", "password", "id", "path", "pid", "status", "ttl", "uri",
            "valid_until", "created", "last_modified", "name", "size", "writable", "count",
            "maxcount", "readable", "remaining", "is_encrypted", "share_type",
        ).joinToString(separator = ",")
    }
}
