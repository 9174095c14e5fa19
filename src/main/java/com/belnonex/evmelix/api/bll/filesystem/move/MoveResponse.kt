/*
 * Holds a move reply with moved and failed entries; either list may be null.
 */
package com.belnonex.evmelix.api.bll.filesystem.move

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

data class MoveResponse(val done: List<RemoteFileInfoResponse>?,
                                 val failed: List<RemoteFileInfoResponse>?)
