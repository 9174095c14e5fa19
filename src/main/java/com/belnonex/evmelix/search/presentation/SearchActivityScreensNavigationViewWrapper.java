/*
 * Builds a navigation wrapper with a single SEARCH screen and a nested
 * SearchNavigationViewWrapper. The nested wrapper's files view factory is made from the context,
 * the root path and three file predicates. The constructor hands the base view to the superclass
 * and then fills the three injected fields from the application component. Call
 * prepareSearchScreen before asking for the nested wrapper.
 */
package com.belnonex.evmelix.search.presentation;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.screen.NavigationViewList;
import com.sellalin.zuzik.navigationview.screen.ScreensNavigationViewWrapper;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesTab;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate;
import com.belnonex.evmelix.predicate.file_info.SearchFilePredicate;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchScreenFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.search.navigation_view_wrapper.SearchNavigationViewWrapper;

import javax.inject.Inject;

public class SearchActivityScreensNavigationViewWrapper extends ScreensNavigationViewWrapper<MainMenuItems> {

    /**
     * This factory carries the SearchFilesTab qualifier, and prepareSearchScreen registers it as
     * the view source for the SEARCH screen.
     */
    @Inject
    @SearchFilesTab
    NavigationViewFactory searchFilesTabViewFactory;
    @Inject
    RemoteFilePredicate remoteFilePredicate;
    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;

    private SearchNavigationViewWrapper searchFilesNavigationViewWrapper;
    private final Context context;
    private final String rootSearchPath;

    SearchActivityScreensNavigationViewWrapper(Context context, NavigationView baseView,
                                        String rootSearchPath) {
        super(baseView);
        // Injection runs inside the constructor, so the three @Inject fields are already set
        // before any other method can read them.
        ApplicationComponent.from(context).inject(this);
        this.context = context;
        this.rootSearchPath = rootSearchPath;
    }

    /**
     * Returns null until prepareSearchScreen has run; after that it returns the wrapper built by
     * the latest call.
     */
    SearchNavigationViewWrapper getSearchFilesNavigationViewWrapper() {
        return searchFilesNavigationViewWrapper;
    }

    void prepareSearchScreen() {
        prepareScreens(new NavigationViewList<MainMenuItems>()
                .setView(MainMenuItems.SEARCH, searchFilesTabViewFactory), MainMenuItems.SEARCH);
        // The lookup by the SEARCH token depends on the screen that prepareScreens set up just
        // above. The SearchFilePredicate is created here, while the other two predicates come from
        // injection.
        searchFilesNavigationViewWrapper = new SearchNavigationViewWrapper(getView().findViewWithToken(MainMenuItems.SEARCH), new SearchScreenFilesViewFactory(context, rootSearchPath, remoteFilePredicate, taltaFenFilePredicate, new SearchFilePredicate()));
        searchFilesNavigationViewWrapper.navigateToRoot();
    }
}
