/*
 * Sets the Authorization header on every request to "Bearer " followed by the provider's current
 * token, encoded with Base64Codec. header() replaces any earlier value.
 */
package app.network.errors

import api.Base64Codec
import com.belnonex.evmelix.api.connection.gateway.interfaces.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

class TokenHeaderInterceptor(private val tokenProvider: AccessTokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = tokenProvider.provide()
        val header = "Bearer ${Base64Codec.encode(accessToken)}"
        val request = chain.request().newBuilder()
            .header("Authorization", header)
            .build()
        return chain.proceed(request)
    }
}
