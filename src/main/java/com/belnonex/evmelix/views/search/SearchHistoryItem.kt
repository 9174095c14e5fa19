package com.belnonex.evmelix.views.search

/**
 * Represent one item from the search history.
 */
data class SearchHistoryItem(val searchPattern: String, val creationDate: Long)
