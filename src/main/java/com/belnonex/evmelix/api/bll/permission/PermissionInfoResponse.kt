/*
 * Reports whether a path is readable and writable; either flag may be null.
 */
package com.belnonex.evmelix.api.bll.permission

data class PermissionInfoResponse(
    val path: String?,
    val readable: Boolean?,
    val writable: Boolean?
)
