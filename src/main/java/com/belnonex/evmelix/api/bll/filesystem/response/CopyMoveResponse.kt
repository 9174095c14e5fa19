/*
 * Holds a batch operation's outcome as completed file entries and failures; either list can be
 * null.
 */
package com.belnonex.evmelix.api.bll.filesystem.response

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

data class CopyMoveResponse(
    val done: List<RemoteFileInfoResponse>?,
    val failed: List<FailedFileOperationResponse>?
)
