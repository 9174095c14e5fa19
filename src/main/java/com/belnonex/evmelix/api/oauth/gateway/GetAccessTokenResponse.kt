/*
 * Immutable data class of seven nullable fields describing an access token grant, including its
 * lifetime as an Int.
 */
package com.belnonex.evmelix.api.oauth.gateway

data class GetAccessTokenResponse(
        val access_token: String?,
        val alias: String?,
        val refresh_token: String?,
        val expires_in: Int?,
        val scope: String?,
        val token_type: String?,
        val userid: String?
)
