/*
 * Wraps changelog entries in a nullable list, so callers must handle null.
 */
package com.belnonex.evmelix.api.bll.news

data class ChangelogResponse(
    val entries: List<ChangelogNewsResponse>?
)
