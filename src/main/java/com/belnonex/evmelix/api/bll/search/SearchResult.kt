/*
 * Holds the search response's item list, which can be null.
 */
package com.belnonex.evmelix.api.bll.search

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

class SearchResult(val result: List<RemoteFileInfoResponse>?)
