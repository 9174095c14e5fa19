/*
 * Tests whether a value, cast to Throwable, is a NoInternetConnectionException; non-Throwable
 * arguments throw ClassCastException.
 */
package app.errors2

import app.filter4.Predicate
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException

class NoInternetPredicate : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return isNoInternet(t as Throwable)
    }

    fun isNoInternet(throwable: Throwable): Boolean {
        return throwable is NoInternetConnectionException
    }
}
