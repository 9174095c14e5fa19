/*
 * Holds four read-only nullable flags and a salt string; as a plain class it compares by identity.
 */
package com.belnonex.evmelix.api.bll.share.info

class ShareInfoResponse(
    val has_password: Boolean?,
    val is_encrypted: Boolean?,
    val readable: Boolean?,
    val writable: Boolean?,
    val salt: String?
)
