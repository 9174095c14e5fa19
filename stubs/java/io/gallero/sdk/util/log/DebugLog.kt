// Stand-in for the scanner SDK's io.gallero.sdk.util.log.DebugLog (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.util.log

import android.content.Context
import android.util.Log

/** A log that writes to the Android log. */
open class DebugLog(@Suppress("unused") private val context: Context) : Logger {
    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    override fun logMethod() {
        val caller = Throwable().stackTrace.getOrNull(1)
        Log.d(TAG, caller?.let { "${it.className}.${it.methodName}" } ?: "")
    }

    private companion object {
        const val TAG = "Gallero"
    }
}
