/*
 * Holds just a nullable password flag and an id, both read-only.
 */
package com.belnonex.evmelix.api.bll.sharelink.public_info

class ShareLinkPublicInfoResponse(
    val has_password: Boolean?,
    val id: String?
)
