/*
 * OkHttp calls this after an authentication challenge. It refreshes the token synchronously and
 * retries the original request with a new bearer header. A failed refresh is passed to the token
 * manager and ends the retry.
 */
package com.belnonex.evmelix.api.connection.retrofit

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException
import com.belnonex.evmelix.api.oauth.refresh_token.Token
import com.belnonex.evmelix.util.Base64Util
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class Authenticator(private val tokenManager: OAuthRefreshTokenManager<out Token>) : okhttp3.Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            // blockingFirst waits on the calling OkHttp thread until the refresh emits its first
            // token.
            val token: Token = tokenManager.refreshToken().blockingFirst()
            val accessToken: String = token.accessToken
            val headerAuthorization = "Bearer " + Base64Util.encodeToString(accessToken)
            response.request
                .newBuilder()
                .header("Authorization", headerAuthorization)
                .build()
        } catch (exception: RefreshTokenException) {
            // The wrapped cause is reported when there is one. Returning null tells OkHttp not to
            // retry. Exceptions other than RefreshTokenException propagate.
            tokenManager.onRefreshTokenError(exception.cause ?: exception)
            null
        }
    }
}
