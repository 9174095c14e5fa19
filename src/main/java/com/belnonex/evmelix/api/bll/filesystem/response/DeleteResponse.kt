/*
 * Holds a deletion outcome as deleted-entry records and failures; either list can be null.
 */
package com.belnonex.evmelix.api.bll.filesystem.response

data class DeleteResponse(
    val done: List<DeletedFileInfoResponse>?,
    val failed: List<FailedFileOperationResponse>?
)
