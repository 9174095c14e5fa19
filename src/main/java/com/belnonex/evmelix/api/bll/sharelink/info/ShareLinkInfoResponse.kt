/*
 * Holds eleven read-only nullable fields: remaining is an Int, size and ttl are Longs, and
 * has_password is a Boolean.
 */
package com.belnonex.evmelix.api.bll.sharelink.info

class ShareLinkInfoResponse(
    val download_code: String?,
    val has_password: Boolean?,
    val id: String?,
    val name: String?,
    val remaining: Int?,
    val size: Long?,
    val status: String?,
    val ttl: Long?,
    val type: String?,
    val uri: String?,
    val user_descr: String?
)
