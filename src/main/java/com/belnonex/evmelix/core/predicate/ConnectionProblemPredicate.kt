package com.belnonex.evmelix.core.predicate

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.core.interfaces.predicate.Predicate

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Any IOException counts as a connection problem except a socket timeout, which is excluded, and an
 * ApiException: that is the server's answer (an IOException only so interceptors may throw it).
 */
class ConnectionProblemPredicate : Predicate<Throwable> {
    override fun satisfied(exception: Throwable): Boolean {
        return exception is IOException && exception !is SocketTimeoutException && exception !is ApiException
    }
}
