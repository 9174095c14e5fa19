/*
 * Pairs a search text pattern with the Source it searches within.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.query

data class SearchQuery(val source: Source, val pattern: String)
