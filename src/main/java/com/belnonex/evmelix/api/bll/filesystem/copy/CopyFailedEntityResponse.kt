package com.belnonex.evmelix.api.bll.filesystem.copy

/**
 * One source the server could not copy: the status code (as text), its message and the source
 * path. Any field may be missing.
 */
data class CopyFailedEntityResponse(
        val code: String?,
        val msg: String?,
        val src: String?
)
