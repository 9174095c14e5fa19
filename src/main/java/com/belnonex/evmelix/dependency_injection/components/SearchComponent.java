/*
 * Injects the search activity and the search files view, and exposes SearchHistoryModel for direct
 * lookup from the application graph.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFilesView;
import com.belnonex.evmelix.views.search.SearchHistoryModel;

public interface SearchComponent {

    void inject(SearchActivity searchActivity);

    void inject(SearchFilesView searchFilesView);

    SearchHistoryModel searchHistoryModel();
}
