/*
 * Sets up the search screen inside a parent navigation view. The constructor fills its
 * dependencies by field injection. openSearch then registers the search screen factory, switches
 * to that screen, and builds a ViewStackNavigator over it, which getSearchController returns from
 * then on. Until openSearch has run, getSearchController returns null.
 */
package app.search;

import android.content.Context;

import app.di2.AppComponent;
import app.filter7.NotStartsWithFilter;
import app.filter7.PrefixFilter;
import app.filter7.RootPathFilter;
import app.navigation5.ViewStackNavigator;

import com.belnonex.evmelix.views.filemanager.screen.search.SearchNavigationDispatcher;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.screen.ScreensNavigationViewWrapper;
import com.dorrero.develop.navigationview.screen.ScreenFactoryRegistry;

import javax.inject.Inject;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

import navigation.SearchScreenNavigationViewFactory;

import settings.keys.PathProvider;

public class SearchNavigation extends ScreensNavigationViewWrapper {

    @Inject
    SearchScreenNavigationViewFactory screenFactory;

    @Inject
    PrefixFilter store;

    @Inject
    NotStartsWithFilter repository;

    @Inject
    PathProvider settings;

    private final Context context;
    private ViewStackNavigator searchController;
    private final String searchQuery;

    SearchNavigation(final Context context, final NavigationView parentNavigationView,
            final String searchQuery) {
        super(parentNavigationView);
        // Injection happens in the constructor, so the injected fields are already set when
        // openSearch passes them on.
        AppComponent.from(context).inject(this);
        this.context = context;
        this.searchQuery = searchQuery;
    }

    ViewStackNavigator getSearchController() {
        return searchController;
    }

    void openSearch() {
        final ScreenFactoryRegistry screenFactoryRegistry = new ScreenFactoryRegistry();
        prepareScreens(screenFactoryRegistry.registerFactory(MainMenuItems.SEARCH, screenFactory));

        goToView(MainMenuItems.SEARCH);

        // The navigator is built over the view that carries the SEARCH token, together with a
        // dispatcher holding the query, the injected filters and a fresh RootPathFilter.
        searchController = new ViewStackNavigator(getView().findViewWithToken(MainMenuItems.SEARCH),
                new SearchNavigationDispatcher(context,
                        searchQuery,
                        store,
                        repository,
                        new RootPathFilter(),
                        settings));
        // The new navigator starts at its home screen as soon as it is created.
        searchController.navigateHome();
    }
}
