/*
 * Holds the message, path and code reported for a failed delete, each nullable.
 */
package com.belnonex.evmelix.api.response.entity

data class RemoteFileInfoFSDeleteFailResponse(
        val msg: String?,
        val path: String?,
        val code: Int?)
