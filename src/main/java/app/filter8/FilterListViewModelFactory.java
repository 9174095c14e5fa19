package app.filter8;

import search.filter.FilterController;

import app.events4.ItemView;

import app.search.SearchContentModel;

import app.route.TaskFactoryInterface;

import app.route.ConnectionFactoryInterface;

import app.route.RouteFactoryInterface;

import app.route.HandleFactory;

/**
 * Provider that builds a SearchFilterViewModel from seven providers on each get call.
 */
public final class FilterListViewModelFactory implements Ap.e_2 {
    private final Qr.a_2 taskFactoryProvider;
    private final Qr.a_2 connectionFactoryProvider;
    private final Qr.a_2 filterControllerProvider;
    private final Qr.a_2 navigatorProvider;
    private final Qr.a_2 resourcesProvider;
    private final Qr.a_2 settingsProvider;
    private final Qr.a_2 searchContentModelProvider;

    /**
     * Constructor argument order is filter controller, item view, content model, connection, task,
     * route, handle; field names don't follow it.
     */
    public FilterListViewModelFactory(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5, Qr.a_2 provider6, Qr.a_2 provider7) {
        this.filterControllerProvider = provider;
        this.resourcesProvider = provider2;
        this.searchContentModelProvider = provider3;
        this.connectionFactoryProvider = provider4;
        this.taskFactoryProvider = provider5;
        this.navigatorProvider = provider6;
        this.settingsProvider = provider7;
    }

    public static FilterListViewModelFactory create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5, Qr.a_2 provider6, Qr.a_2 provider7) {
        return new FilterListViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static SearchFilterViewModel newInstance(FilterController filterController, ItemView itemView, SearchContentModel searchContentModel, ConnectionFactoryInterface connectionFactoryInterface, TaskFactoryInterface taskFactoryInterface, RouteFactoryInterface routeFactoryInterface, HandleFactory handleFactory) {
        return new SearchFilterViewModel(filterController, itemView, searchContentModel, connectionFactoryInterface, taskFactoryInterface, routeFactoryInterface, handleFactory);
    }

    @Override
    public SearchFilterViewModel get() {
        // Each provider result is cast to the view model's matching parameter type; a mismatched
        // provider fails here with ClassCastException.
        return newInstance((FilterController) this.filterControllerProvider.get(), (ItemView) this.resourcesProvider.get(), (SearchContentModel) this.searchContentModelProvider.get(), (ConnectionFactoryInterface) this.connectionFactoryProvider.get(), (TaskFactoryInterface) this.taskFactoryProvider.get(), (RouteFactoryInterface) this.navigatorProvider.get(), (HandleFactory) this.settingsProvider.get());
    }
}
