/*
 * A null-object SearchQueryObserver. The private constructor leaves one shared instance, whose
 * callbacks all do nothing.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.query;

public class NullSearchQueryObserver implements SearchQueryObserver {
    public static final SearchQueryObserver INSTANCE = new NullSearchQueryObserver();

    private NullSearchQueryObserver() {
    }

    @Override
    public void onSearchQueryChanged(SearchQuery newQuery) {}

    @Override
    public void onSearchQueryCleared() {}

    @Override
    public void restartSearch() {}
}
