/*
 * Creates a ShareApi from the wrapped client and sends all descriptors in one deleteShares
 * request. A successful response goes through responseTransformer into a Result. Any error becomes
 * a Result holding the Throwable, so the stream emits a Result instead of failing.
 */
package sharing

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.decode.Transformer
import io.reactivex.rxjava3.core.Observable
import session.Result
import share.ShareApi

class DeleteSharesUseCase(
    private val descriptors: List<DeleteShareDescriptor>,
    private val responseTransformer: Transformer<Any, Any>,
    private val apiClientWrapper: ApiClientWrapper,
) : SingleProvider<Result> {

    private fun wrapError(it: Throwable) = Result(it)

    override fun produce(): Observable<Result> {
        return apiClientWrapper.client
            .create(ShareApi::class.java)
            .deleteShares(descriptors.toMutableList())
            .map { Result(responseTransformer.transform(it)) }
            .onErrorReturn { wrapError(it) }
            .toObservable()
    }

}
