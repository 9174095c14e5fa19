/*
 * Single-method callback that is handed a Throwable to deal with.
 */
package com.belnonex.evmelix.api.connection.gateway.interfaces

interface RefreshTokenErrorGlobalHandler {
    fun onError(error: Throwable)
}
