/*
 * Copy result, split into copied entries' file info and failed entries.
 */
package com.belnonex.evmelix.api.bll.filesystem.copy

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

class CopyEntityResponse(

    val done: List<RemoteFileInfoResponse>?,

    val failed: List<CopyFailedEntityResponse>?
)
