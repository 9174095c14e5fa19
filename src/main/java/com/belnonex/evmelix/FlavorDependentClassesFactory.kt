/*
 * Hands out the token-refresh managers and the SSL certificate loader through two singleton
 * objects of a sealed class, so callers get these instances from one place rather than calling
 * their constructors. Each method builds a new instance on every call and the objects keep no
 * state of their own.
 */
package com.belnonex.evmelix

import android.content.Context

import com.belnonex.evmelix.api.bll.auth.EvmeLixRefreshTokenManager
import com.belnonex.evmelix.api.bll.auth.PrivateRefreshTokenManager
import com.belnonex.evmelix.api.bll.certificate.SslCertificateLoader
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository
import com.belnonex.evmelix.auth.ApiClientWrapperParameters
import com.belnonex.evmelix.auth.AuthorizationSettings
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity
import com.belnonex.evmelix.core.api.dal.TokenEntity
import com.belnonex.evmelix.core.logger.Logger

sealed class FlavorDependentClassesFactory {

    object RefreshToken : FlavorDependentClassesFactory() {
        @JvmStatic
        fun createRefreshTokenManager(
            context: Context,
            clientId: String,
            clientSecret: String,
            refreshTokenRepository: OAuthRefreshTokenRepository<TokenEntity>,
            apiClientWrapper: ApiClientWrapper,
            authorizationSettings: AuthorizationSettings,
            apiClientWrapperParameters: ApiClientWrapperParameters,
            logger: Logger,
        ): EvmeLixRefreshTokenManager {
            // Arguments go to the constructor in a different order from this method's parameters
            // (apiClientWrapper before refreshTokenRepository, apiClientWrapperParameters last),
            // so edits to either list must keep the positional mapping right.
            return EvmeLixRefreshTokenManager(
                context,
                clientId,
                clientSecret,
                apiClientWrapper,
                refreshTokenRepository,
                logger,
                apiClientWrapperParameters,
            )
        }

        @JvmStatic
        fun createPrivateRefreshTokenManager(
            context: Context,
            authorizationSettings: AuthorizationSettings,
            apiClientWrapper: ApiClientWrapper,
            privateTokenRepository: OAuthRefreshTokenRepository<PrivateTokenEntity>,
            logger: Logger,
        ): PrivateRefreshTokenManager {
            // Unlike the other manager, this one receives the authorization settings, and its
            // arguments are passed in the order they are declared.
            return PrivateRefreshTokenManager(context, authorizationSettings, apiClientWrapper, privateTokenRepository, logger)
        }
    }

    object Certificate : FlavorDependentClassesFactory() {
        @JvmStatic
        fun createSslCertificateLoader(): SslCertificateLoader {
            return SslCertificateLoader()
        }
    }
}
