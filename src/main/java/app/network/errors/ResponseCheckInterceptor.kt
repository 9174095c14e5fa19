/*
 * Turns every response outside the 2xx range into an ApiErrorParser exception and closes the
 * response once it has been parsed.
 */
package app.network.errors

import okhttp3.Interceptor
import okhttp3.Response

class ResponseCheckInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            response.use { throw ApiErrorParser().toApiException(it) }
        }
        return response
    }
}
