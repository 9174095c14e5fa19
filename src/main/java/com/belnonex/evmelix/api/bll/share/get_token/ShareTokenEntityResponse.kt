/*
 * Groups four nullable, mutable token fields: expires_in is a Long and the other three are
 * strings.
 */
package com.belnonex.evmelix.api.bll.share.get_token

data class ShareTokenEntityResponse(
    var expires_in: Long?,
    var access_token: String?,
    var token_type: String?,
    var root_name: String?
)
