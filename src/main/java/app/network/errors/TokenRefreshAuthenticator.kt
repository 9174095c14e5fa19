package app.network.errors

import api.Base64Codec
import app.sync4.SubscriptionHandler
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException
import com.belnonex.evmelix.api.oauth.refresh_token.Token
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Called by OkHttp after a 401; the returned request is retried, and null stops retrying.
 */
class TokenRefreshAuthenticator(private val tokenManager: SubscriptionHandler) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            // blockingGet() blocks this OkHttp thread until the subscription emits its first
            // value.
            val accessToken = (tokenManager.getSubscription().blockingGet() as Token).accessToken
            val header = "Bearer ${Base64Codec.encode(accessToken)}"
            // Rebuilds the failed request with the new token; header() overwrites the stale
            // Authorization value.
            response.request.newBuilder()
                .header("Authorization", header)
                .build()
        } catch (e: RefreshTokenException) {
            // Report the underlying failure and give up on this request
            tokenManager.onError(e.cause ?: e)
            // Returning null makes OkHttp hand the 401 response back to the caller.
            null
        }
    }
}
