package com.belnonex.evmelix.api.response.entity

/**
 * A share link of a single file as the server returns it. Times are in seconds; a ttl or maxcount
 * of 0 means no limit.
 */
data class ShareLinkEntityResponse(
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
        var ttl: Long?,
        var pid: String?,
        var readable: Boolean?,
        var name: String?,
        var size: Long?,
        var is_encrypted: Boolean?,
        var remaining: Long?,
        var type: String?,
        var valid_until: Long?,
        var has_password: Boolean? = null,
        var image: ImageInfoResponse? = null
)
