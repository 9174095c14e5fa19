package com.belnonex.evmelix.api.response.entity

/**
 * A file or directory as the server returns it; only the requested fields are filled, the rest
 * stay null. Times are in seconds; members are the children of a directory.
 */
data class RemoteFileInfoResponse(
        var id: String? = null,
        var path: String? = null,
        var name: String? = null,
        var type: String? = null,
        var mtime: Long? = null,
        var ctime: Long? = null,
        var size: Long? = null,
        var readable: Boolean? = null,
        var writable: Boolean? = null,
        var teamfolder: Boolean? = null,
        var nmembers: Int? = null,
        var mhash: String? = null,
        var mime_type: String? = null,
        var parent_id: String? = null,
        var image: ImageInfoResponse? = null,
        var members: List<RemoteFileInfoResponse>? = null,
        var rshare: List<RshareResponse>? = null,
        // Source path and id of a copied or moved item, as fs/copy and fs/move report them.
        var src: String? = null,
        var src_id: String? = null
)
