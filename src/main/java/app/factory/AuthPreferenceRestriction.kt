/*
 * Reports the auth preference as enabled exactly when the token storage holds a refresh token.
 */
package app.factory

import app.auth.OAuthTokenStorage

class AuthPreferenceRestriction(private val authPreferenceManager: OAuthTokenStorage) {

    fun isAuthPreferenceEnabled() = authPreferenceManager.hasRefreshToken()
}
