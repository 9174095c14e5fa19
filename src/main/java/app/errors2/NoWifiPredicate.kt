/*
 * Matches only NoWifiConnectionException; the argument must be a Throwable or the cast throws.
 */
package app.errors2

import app.filter4.Predicate
import com.belnonex.evmelix.domain.network.exception.NoWifiConnectionException

class NoWifiPredicate : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return isNoWifi(t as Throwable)
    }

    fun isNoWifi(throwable: Throwable): Boolean {
        return throwable is NoWifiConnectionException
    }
}
