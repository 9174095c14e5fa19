package com.belnonex.evmelix.api.response.entity

/**
 * A share of a file or directory as listed in a file's rshare field; share_type tells which.
 */
data class RshareResponse(
        var created: Long? = null,
        var maxcount: Long? = null,
        var count: Long? = null,
        var id: String? = null,
        var last_modified: Long? = null,
        var password: String? = null,
        var status: String? = null,
        var writable: Boolean? = null,
        var share_type: String? = null,
        var readable: Boolean? = null,
        var is_encrypted: Boolean? = null
)
