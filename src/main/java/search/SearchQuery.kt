/*
 * Describes a search by source, text pattern and filters.
 */
package search

import search.filter.SearchFilters

data class SearchQuery(
        val source: Source,
        val pattern: String,
        val searchFilters: SearchFilters = SearchFilters.Default
) {
    /**
     * True only for a blank pattern with Default filters.
     */
    fun isEmptyQuery(): Boolean =
            pattern.isBlank() && searchFilters == SearchFilters.Default
}
