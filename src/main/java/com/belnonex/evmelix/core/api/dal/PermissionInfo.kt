package com.belnonex.evmelix.core.api.dal

/**
 * The user's rights on one path.
 */
data class PermissionInfo(
        val path: String,
        val readable: Boolean,
        val writable: Boolean
)
