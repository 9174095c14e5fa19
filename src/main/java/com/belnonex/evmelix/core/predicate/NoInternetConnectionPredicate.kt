/*
 * Matches only NoInternetConnectionException or its subclasses; any other throwable, including
 * other IO failures, yields false.
 */
package com.belnonex.evmelix.core.predicate

import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException

class NoInternetConnectionPredicate : Predicate<Throwable> {

    override fun satisfied(throwable: Throwable): Boolean {
        return (throwable is NoInternetConnectionException)
    }
}
