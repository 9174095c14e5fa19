package com.belnonex.evmelix.api.oauth.gateway

/**
 * The OAuth grant of a token request, as sent in grant_type.
 */
enum class GrantType(val value: String) {
    AUTHORIZATION_CODE("authorization_code"),
    REFRESH_TOKEN("refresh_token")
}
