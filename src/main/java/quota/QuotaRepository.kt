package quota

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.quota.QuotaResponse
import io.reactivex.rxjava3.core.Observable
import session.Result
import io.reactivex.rxjava3.functions.Function

/**
 * Repository that retrieves the storage quota from the API and maps each response with
 * the given [responseTransformer].
 */
class QuotaRepository(
    private val scope: String, // one of the QuotaApi.QuotaScope values
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<in QuotaResponse, Any>
) : SingleProvider<Result> {

    /**
     * Zone request for [scope], created through [ApiClientWrapper.client] on each access.
     */
    private val quotaApi: Observable<List<QuotaResponse>>
        get() = apiClientWrapper.client.create(QuotaApi::class.java).fetchZones(scope)

    /**
     * Maps a list of [quotaResponses] with the provided [responseTransformer].
     *
     * Wraps the result in a [Result].
     *
     * @param [quotaResponses] list of decoded [QuotaResponse].
     * @return A wrapped list of [Any].
     */
    private fun mapQuotas(quotaResponses: List<QuotaResponse>): Result {
        // Every response is passed to the transformer in order, so the result list keeps the order
        // of the responses and has the same size. An empty response list gives an empty,
        // successful result.
        return Result(
            quotaResponses.map { responseTransformer.transform(it) }
        )
    }

    /**
     * Map function that will convert an error to a
     * quota list result. Maps the result to an error of a given [Throwable].
     */
    private object ErrorFallback : Function<Throwable, Result> {
        /**
         * The error is wrapped instead of rethrown, so subscribers of produce always receive a
         * value and no error terminates the stream.
         */
        override fun apply(error: Throwable): Result {
            return Result(error)
        }
    }

    /**
     * Produces a list of [Any] based on a fetched response from the quota api.
     * Maps the [quotaApi] to an [Observable] of a wrapped list of [Any] and wraps
     * potential errors in a [Result].
     */
    override fun produce(): Observable<Result> =
        quotaApi.map(
            Function(::mapQuotas)
        ).onErrorReturn(
            ErrorFallback
        )

    /**
     * Exposes the scope strings as plain fields so callers can pass them straight to the
     * constructor.
     */
    companion object {
        @JvmField
        val allScope = QuotaApi.QuotaScope.ALL.value

        @JvmField
        val userScope = QuotaApi.QuotaScope.USER.value
    }
}
