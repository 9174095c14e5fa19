/*
 * Builds a search gateway for a given search query.
 */
package com.belnonex.evmelix.api.bll.search

import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQuery

interface SearchGatewayFactory<T> {

    fun create(searchQuery: SearchQuery): SearchGateway<T>
}
