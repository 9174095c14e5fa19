/*
 * Adds the configured User-Agent header to each outgoing request.
 */
package com.belnonex.evmelix.api.connection.retrofit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(getModifiedRequest(chain))
    }

    private fun getModifiedRequest(chain: Interceptor.Chain): Request {
        // addHeader appends, so a request that already carries a User-Agent ends up with two
        // values rather than a replaced one.
        return chain.request().newBuilder()
            .addHeader(header, userAgent)
            .build()
    }

    companion object {
        private const val header = "User-Agent"
    }
}
