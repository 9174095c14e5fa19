/*
 * Adds a bearer Authorization header to every request passing through OkHttp, built from the
 * provider's token after Base64 encoding.
 */
package com.belnonex.evmelix.api.connection.retrofit

import com.belnonex.evmelix.api.connection.gateway.interfaces.AccessTokenProvider
import com.belnonex.evmelix.util.Base64Util
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenProvider: AccessTokenProvider)
    : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider is asked on each intercepted request, not once per interceptor.
        val token: String = tokenProvider.provide()
        val headerAuthorization = "Bearer " + Base64Util.encodeToString(token)
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        return chain.proceed(
                chain
                        .request()
                        .newBuilder()
                        .header("Authorization", headerAuthorization)
                        .build()
        )
    }
}
