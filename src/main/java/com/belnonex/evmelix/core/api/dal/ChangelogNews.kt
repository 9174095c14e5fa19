/*
 * One news entry with a creation timestamp, subject, teaser, full content and language.
 */
package com.belnonex.evmelix.core.api.dal

data class ChangelogNews(
    val createdTimestamp: Long,
    val subject: String,
    val teaser: String,
    val content: String,
    val lang: String
)
