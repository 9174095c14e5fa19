package com.belnonex.evmelix.api.oauth.gateway

/**
 * Form fields of a token request of the app's own client: its id and secret, the grant, and the
 * code or refresh token under the field its type names.
 */
class DefaultAccessTokenQueryParamsBuilder(
        private val clientId: String,
        private val clientSecret: String,
        private val authorizationCodeType: AuthorizationCodeType,
        private val authCode: String,
        private val grantType: GrantType
) {
    fun build(): Map<String, String> = mapOf(
            CLIENT_ID to clientId,
            CLIENT_SECRET to clientSecret,
            GRANT_TYPE to grantType.value,
            authorizationCodeType.value to authCode
    )

    internal companion object {
        const val CLIENT_ID = "client_id"
        const val CLIENT_SECRET = "client_secret"
        const val GRANT_TYPE = "grant_type"
    }
}
