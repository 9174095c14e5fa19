/*
 * Treats a throwable as retryable when it is an IOException other than a socket timeout.
 */
package app.errors2

import app.filter4.Predicate
import java.io.IOException
import java.net.SocketTimeoutException

class IoFailurePredicate : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return isRetryable(t as Throwable)
    }

    fun isRetryable(exception: Throwable): Boolean {
        // Timeouts are excluded even though SocketTimeoutException extends IOException.
        return exception is IOException && exception !is SocketTimeoutException
    }
}
