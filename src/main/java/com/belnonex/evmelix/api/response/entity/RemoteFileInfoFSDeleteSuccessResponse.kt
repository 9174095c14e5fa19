/*
 * Holds the path, id and type reported for a successful delete, all nullable.
 */
package com.belnonex.evmelix.api.response.entity

data class RemoteFileInfoFSDeleteSuccessResponse(
        val path: String?,
        val id: String?,
        val type: String?)
