/*
 * Carries a nullable, mutable message and code; as a data class it compares by value.
 */
package com.belnonex.evmelix.api.bll.share.delete_token

data class DeleteShareTokenEntityResponse(
    var msg: String?,
    var code: String?
)
