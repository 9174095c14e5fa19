/*
 * Plain class rather than data class, so it has no generated equals, toString or copy.
 */
package com.belnonex.evmelix.api.oauth.gateway.token_info

class TokenInfoResponse(
        val expires_in: Long?,
        val client_id: String?,
        val alias: String?,
        val scope: String?
)
