/*
 * Dagger factory that builds a SearchFilterViewModel from seven providers: a filter controller, an
 * item view, a search content model, and connection, task, route and handle factories. The
 * providers are stored once in the constructor and are only read in get(), which pulls one value
 * from each provider and hands them on to newInstance. Because get() calls every provider again
 * each time, each call yields a new view model, and each dependency is shared or fresh depending
 * on how its provider is scoped. The providers are raw, so get() casts each value; a provider
 * bound to the wrong type fails with ClassCastException at that point rather than at construction.
 */
package app.filter8;

import javax.inject.Provider;

import dagger.internal.Factory;

import search.filter.FilterController;

import app.events4.ItemView;

import app.search.SearchContentModel;

import app.route.TaskFactoryInterface;

import app.route.ConnectionFactoryInterface;

import app.route.RouteFactoryInterface;

import app.route.HandleFactory;

public final class FilterListViewModelFactory implements Factory {
    private final Provider taskFactoryProvider;
    private final Provider connectionFactoryProvider;
    private final Provider filterControllerProvider;
    private final Provider routeFactoryProvider;
    private final Provider itemViewProvider;
    private final Provider handleFactoryProvider;
    private final Provider searchContentModelProvider;

    /**
     * Constructor argument order is filter controller, item view, content model, connection, task,
     * route, handle.
     */
    public FilterListViewModelFactory(Provider filterControllerProvider, Provider itemViewProvider, Provider searchContentModelProvider, Provider connectionFactoryProvider, Provider taskFactoryProvider, Provider routeFactoryProvider, Provider handleFactoryProvider) {
        this.filterControllerProvider = filterControllerProvider;
        this.itemViewProvider = itemViewProvider;
        this.searchContentModelProvider = searchContentModelProvider;
        this.connectionFactoryProvider = connectionFactoryProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.routeFactoryProvider = routeFactoryProvider;
        this.handleFactoryProvider = handleFactoryProvider;
    }

    /**
     * Static entry point for generated graph code; it takes the providers in the same order as the
     * constructor and only forwards them.
     */
    public static FilterListViewModelFactory create(Provider filterControllerProvider, Provider itemViewProvider, Provider searchContentModelProvider, Provider connectionFactoryProvider, Provider taskFactoryProvider, Provider routeFactoryProvider, Provider handleFactoryProvider) {
        return new FilterListViewModelFactory(filterControllerProvider, itemViewProvider, searchContentModelProvider, connectionFactoryProvider, taskFactoryProvider, routeFactoryProvider, handleFactoryProvider);
    }

    /**
     * Builds the view model directly from already resolved dependencies, with no providers
     * involved; the argument order matches the SearchFilterViewModel constructor.
     */
    public static SearchFilterViewModel newInstance(FilterController filterController, ItemView itemView, SearchContentModel searchContentModel, ConnectionFactoryInterface connectionFactoryInterface, TaskFactoryInterface taskFactoryInterface, RouteFactoryInterface routeFactoryInterface, HandleFactory handleFactory) {
        return new SearchFilterViewModel(filterController, itemView, searchContentModel, connectionFactoryInterface, taskFactoryInterface, routeFactoryInterface, handleFactory);
    }

    @Override
    public SearchFilterViewModel get() {
        // Each call resolves all seven providers, casts the results and passes them to
        // newInstance, so no instance is cached here.
        return newInstance((FilterController) this.filterControllerProvider.get(), (ItemView) this.itemViewProvider.get(), (SearchContentModel) this.searchContentModelProvider.get(), (ConnectionFactoryInterface) this.connectionFactoryProvider.get(), (TaskFactoryInterface) this.taskFactoryProvider.get(), (RouteFactoryInterface) this.routeFactoryProvider.get(), (HandleFactory) this.handleFactoryProvider.get());
    }
}
