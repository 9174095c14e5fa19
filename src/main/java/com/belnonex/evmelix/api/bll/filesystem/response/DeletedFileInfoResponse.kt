/*
 * Describes one removed entry by id, path and type, each nullable.
 */
package com.belnonex.evmelix.api.bll.filesystem.response

data class DeletedFileInfoResponse(
    val id: String?,
    val path: String?,
    val type: String?
)
