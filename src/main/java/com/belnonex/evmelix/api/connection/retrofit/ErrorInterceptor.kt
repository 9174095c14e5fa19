/*
 * Turns every non-2xx response into a thrown exception built by ErrorResponseParser; successful
 * responses are returned unchanged.
 */
package com.belnonex.evmelix.api.connection.retrofit

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            // use closes the response before the exception leaves.
            response.use { throw ErrorResponseParser().parse(it) }
        }

        return response
    }
}
