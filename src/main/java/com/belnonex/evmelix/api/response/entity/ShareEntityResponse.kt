package com.belnonex.evmelix.api.response.entity

/**
 * A shared directory as the server returns it. Times are in seconds; a ttl or maxcount of 0 means
 * no limit.
 */
data class ShareEntityResponse(
        var created: Long?,
        var uri: String?,
        var comment: String?,
        var maxcount: Long?,
        var count: Long?,
        var path: String?,
        var id: String?,
        var last_modified: Long?,
        var password: String?,
        var status: String?,
        var writable: Boolean?,
        var type: String?,
        var ttl: Long?,
        var pid: String?,
        var valid_until: Long?,
        var readable: Boolean?,
        var name: String?,
        var size: Long?,
        var has_password: Boolean?,
        var remaining: Long?,
        var is_encrypted: Boolean?
)
