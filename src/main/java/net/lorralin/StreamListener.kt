/*
 * Callbacks for events on numbered streams: an incoming request with its headers, response
 * headers, body data to be read from a BufferedSource, and a reset carrying an ErrorCode. NONE
 * supplies a default that accepts everything.
 */
package net.lorralin

import okhttp3.internal.http2.ErrorCode
import okio.BufferedSource

interface StreamListener {
    fun onRequest(streamId: Int, requestHeaders: List<Any?>): Boolean
    fun onHeaders(streamId: Int, responseHeaders: List<Any?>, inFinished: Boolean): Boolean
    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        // Accepts every stream and skips the data it receives.
        @JvmField
        val NONE: StreamListener = object : StreamListener {
            override fun onRequest(streamId: Int, requestHeaders: List<Any?>): Boolean = true
            override fun onHeaders(streamId: Int, responseHeaders: List<Any?>, inFinished: Boolean): Boolean = true
            override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                // Consumes exactly length bytes, leaving the source positioned after this data
                // even though nothing reads it.
                source.skip(length.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) = Unit
        }
    }
}
