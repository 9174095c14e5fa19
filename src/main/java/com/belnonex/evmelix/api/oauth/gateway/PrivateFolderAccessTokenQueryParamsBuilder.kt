package com.belnonex.evmelix.api.oauth.gateway

/**
 * Form fields of a token request for the app's private folder, made with the refresh token the
 * private folder login gave.
 */
class PrivateFolderAccessTokenQueryParamsBuilder(
        private val clientId: String,
        private val clientSecret: String,
        private val refreshToken: String,
        private val authorizationCodeType: AuthorizationCodeType,
        private val grantType: GrantType
) {
    fun build(): Map<String, String> =
            DefaultAccessTokenQueryParamsBuilder(clientId, clientSecret, authorizationCodeType, refreshToken, grantType)
                    .build()
}
