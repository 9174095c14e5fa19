/*
 * Adds the configured User-Agent to every request before it moves down the chain. addHeader
 * appends, so any User-Agent set earlier stays alongside this one.
 */
package app.network.errors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = withUserAgent(chain)
        return chain.proceed(request)
    }

    private fun withUserAgent(chain: Interceptor.Chain): Request {
        return chain.request().newBuilder()
            .addHeader("User-Agent", userAgent)
            .build()
    }

    companion object
}
