/*
 * Wraps search hits as a nullable list of remote file info entries.
 */
package com.belnonex.evmelix.api.bll.search

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

class SearchResultResponse(
    val result: List<RemoteFileInfoResponse>?
)
