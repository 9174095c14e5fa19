package app.di.presenter;

import app.di.base.Provider;
import ui.callback.SelectionCallback;

import android.content.Context;

/**
 * Creates a new SearchCategoryTracker on each get, fetching both dependencies anew.
 */
public final class PresenterFactory implements Provider<SearchCategoryTracker> {

    private final app.di.factory.Provider<SelectionCallback> serviceProvider;

    private final app.di.factory.Provider<Context> contextProvider;

    public PresenterFactory(app.di.factory.Provider<SelectionCallback> serviceProvider, app.di.factory.Provider<Context> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static creation helpers mirror the constructor and newInstance for generated wiring.
     */
    public static PresenterFactory create(app.di.factory.Provider<SelectionCallback> serviceProvider, app.di.factory.Provider<Context> contextProvider) {
        return new PresenterFactory(serviceProvider, contextProvider);
    }

    public static SearchCategoryTracker newInstance(SelectionCallback serviceProvider, Context contextProvider) {
        return new SearchCategoryTracker(serviceProvider, contextProvider);
    }

    @Override
    public SearchCategoryTracker get() {
        return newInstance(serviceProvider.get(), contextProvider.get());
    }
}
