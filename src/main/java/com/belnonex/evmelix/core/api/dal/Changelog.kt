/*
 * Holds a changelog as an ordered list of ChangelogNews entries.
 */
package com.belnonex.evmelix.core.api.dal

data class Changelog(
    val news: List<ChangelogNews>
)
