/*
 * True only for NoWifiConnectionException or a subtype, so callers can tell a missing Wi-Fi
 * connection apart from other failures.
 */
package com.belnonex.evmelix.core.predicate

import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.domain.network.exception.NoWifiConnectionException

class NoWiFiConnectionPredicate : Predicate<Throwable> {

    override fun satisfied(throwable: Throwable): Boolean {
        return throwable is NoWifiConnectionException
    }
}
