/*
 * Holds one changelog entry: creation time, subject, teaser, content and language.
 */
package com.belnonex.evmelix.api.bll.news

data class ChangelogNewsResponse(
    val t_create: Long?,
    val subject: String?,
    val teaser: String?,
    val content: String?,
    val lang: String?
)
