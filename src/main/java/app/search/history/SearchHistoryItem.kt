/*
 * Pairs a search pattern with its creation time, stored as a Long.
 */
package app.search.history

data class SearchHistoryItem(
        val searchPattern: String,
        val creationDate: Long,
)
