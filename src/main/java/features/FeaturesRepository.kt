/*
 * Fetches features over HTTP and wraps either the transformed response or any error in a Result,
 * so subscribers get a value instead of an error signal.
 */
package features

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import interfaces.Gateway
import com.belnonex.evmelix.api.bll.features.FeaturesResponse
import io.reactivex.rxjava3.core.Observable
import session.Result
import io.reactivex.rxjava3.functions.Function

class FeaturesRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<FeaturesResponse, *>
) : Gateway, app.callbacks2.SingleProvider<Result> {
    /**
     * A new API proxy is created from the client on every call.
     */
    private fun fetchFeaturesService() = apiClientWrapper
        .client
        .create(FeaturesApi::class.java)
        .fetchFeatures()

    /**
     * If the request fails, onErrorReturn emits one Result holding the throwable and then
     * completes.
     */
    override fun produce(): Observable<Result> {
        return fetchFeaturesService()
            .map { response -> Result(responseTransformer.transform(response)) }
            .onErrorReturn(ErrorFallback)
    }

    private object ErrorFallback : Function<Throwable, Result> {
        override fun apply(error: Throwable): Result = Result(error)
    }
}
