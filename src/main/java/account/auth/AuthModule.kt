/*
 * Provides factory objects that build authentication clients. DefaultModule builds a
 * DefaultAuthClient with no arguments. OAuthModule builds the token managers from a context,
 * authorization settings, an API client wrapper and a token holder, and exposes each factory as a
 * Java static.
 */
package account.auth

import android.content.Context
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.backupconfig.AnalyticsProvider
import app.backupconfig.ApiClientParameters
import app.sync4.TokenHolder
import auth.basic.DefaultAuthClient
import auth.token.AuthorizationTokenManager
import auth.token.RefreshTokenManager

sealed class AuthModule {

  object DefaultModule : AuthModule() {
    @JvmStatic
    fun createDefaultClient(): DefaultAuthClient {
      return DefaultAuthClient()
    }
  }

  object OAuthModule : AuthModule() {
    @JvmStatic
    fun createAuthorizer(
        context: Context,
        authorizationSettings: AnalyticsProvider,
        apiClientWrapper: ApiClientWrapper,
        privateTokenRepository: TokenHolder
    ): AuthorizationTokenManager {
      // The token holder given here is the one the authorizer uses for its private token.
      return AuthorizationTokenManager(context, authorizationSettings, apiClientWrapper, privateTokenRepository)
    }

    @JvmStatic
    fun createTokenClient(
        context: Context,
        clientId: String,
        clientSecret: String,
        refreshTokenRepository: TokenHolder,
        apiClientWrapper: ApiClientWrapper,
        authorizationSettings: AnalyticsProvider,
        apiClientWrapperParameters: ApiClientParameters
    ): RefreshTokenManager {
      // The constructor takes apiClientWrapper before refreshTokenRepository, which is the reverse
      // of this method's parameter order, so check that order when changing either signature.
      return RefreshTokenManager(
          context, clientId, clientSecret,
          apiClientWrapper, refreshTokenRepository, apiClientWrapperParameters
      )
    }

  }
}
