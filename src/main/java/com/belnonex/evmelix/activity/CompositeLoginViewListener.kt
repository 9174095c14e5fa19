/*
 * Fans out every login-view callback to a fixed set of listeners, so one object can be registered
 * where a single LoginViewListener is expected. Each override forwards its arguments unchanged
 * through foreach, calling the listeners in constructor order.
 */
package com.belnonex.evmelix.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler

import com.belnonex.evmelix.core.api.dal.TokenEntity
import com.belnonex.evmelix.core.login.interfaces.LoginViewListener

import java.util.Arrays

class CompositeLoginViewListener(vararg listeners: LoginViewListener) : LoginViewListener {
    /**
     * The spread copies the vararg array into the list, so later changes to a caller's array don't
     * reach it; with no listeners every callback does nothing.
     */
    private val listeners: List<LoginViewListener> = if (listeners.isNotEmpty()) Arrays.asList(*listeners) else emptyList()

    override fun onDisplaySplashView() {
        foreach { it.onDisplaySplashView() }
    }

    override fun onAuthorizationSuccess(tokenEntity: TokenEntity) {
        foreach { it.onAuthorizationSuccess(tokenEntity) }
    }

    override fun onAuthorizationFailed() {
        foreach { it.onAuthorizationFailed() }
    }

    override fun onAuthorizationFailedNotAuthorized() {
        foreach { it.onAuthorizationFailedNotAuthorized() }
    }

    override fun onAuthorizationFailedNoLongerAuthorized() {
        foreach { it.onAuthorizationFailedNoLongerAuthorized() }
    }

    override fun onWrongAccessLevelError() {
        foreach { it.onWrongAccessLevelError() }
    }

    override fun onAuthorizationCancelled() {
        foreach { it.onAuthorizationCancelled() }
    }

    override fun onReceivedSslError(handler: SslErrorHandler, error: SslError) {
        foreach { it.onReceivedSslError(handler, error) }
    }

    private fun foreach(action: (LoginViewListener) -> Unit) {
        // map is used only to visit each listener, and its list of Unit results is discarded. An
        // exception thrown by one listener stops the remaining ones from being called.
        listeners.map { action.invoke(it) }
    }
}
