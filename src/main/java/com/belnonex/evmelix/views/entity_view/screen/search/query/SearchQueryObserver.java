/*
 * Receives a new search query, a cleared query, or a request to run the search again.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.query;

public interface SearchQueryObserver {
    void onSearchQueryChanged(SearchQuery searchQuery);

    void onSearchQueryCleared();

    void restartSearch();
}
