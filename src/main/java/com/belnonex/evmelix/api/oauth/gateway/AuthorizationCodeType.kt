package com.belnonex.evmelix.api.oauth.gateway

/**
 * Which credential a token request carries, as the name of the form field it goes in.
 */
enum class AuthorizationCodeType(val value: String) {
    CODE("code"),
    REFRESH_TOKEN("refresh_token")
}
