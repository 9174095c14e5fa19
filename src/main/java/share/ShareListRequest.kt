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
 * Reads the account's shares and maps each through the given transformer; the Result holds the
 * mapped list, or the error.
 */
class ShareListRequest(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<ShareEntityResponse, out Any>,
) : SingleProvider<Result> {

    override fun produce(): Observable<Result> =
        createService(apiClientWrapper, ShareApi::class)
            .getShares(ShareClient.SHARE_FIELDS)
            .mapResponse(Transformer<List<ShareEntityResponse>, List<Any>> { responses ->
                responses.map { responseTransformer.transform(it) }
            })
}
