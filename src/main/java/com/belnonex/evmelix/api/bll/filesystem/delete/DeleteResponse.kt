/*
 * Holds a delete reply split into entries that were removed and entries that failed; either list
 * may be null, so readers must handle its absence.
 */
package com.belnonex.evmelix.api.bll.filesystem.delete

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoFSDeleteFailResponse
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoFSDeleteSuccessResponse

data class DeleteResponse(val done: List<RemoteFileInfoFSDeleteSuccessResponse>?,
                                   val failed: List<RemoteFileInfoFSDeleteFailResponse>?)
