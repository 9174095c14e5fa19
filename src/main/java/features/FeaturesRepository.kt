package features

import api.ApiClientWrapper
import app.decode.Transformer
import interfaces.Gateway
import qq.s_2
import session.Result
import tq.h_2

class FeaturesRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer
) : Gateway {
    /**
     * Builds a new service from the current client on every call.
     */
    private fun fetchFeaturesService() = apiClientWrapper
        .client()
        .b(FeaturesApi::class.java)
        .fetchFeatures()

    override fun produce(): s_2<Result> {
        // Failures from the request or the transform become an error Result instead of an error
        // signal, so subscribers always receive a value.
        return fetchFeaturesService()
            .C0 { response -> Result(responseTransformer.transform(response)) }
            .J0(ErrorFallback)
    }

    private object ErrorFallback : h_2<Throwable, Result> {
        override fun apply(error: Throwable): Result = Result(error)
    }
}
