/*
 * Provides SearchCategoryTracker instances built from a SelectionCallback and an Android Context,
 * each taken from its own injected provider. Callers can use create to wrap providers, or
 * newInstance to pass the two values directly.
 */
package app.di.presenter;

import factory.Provider;
import ui.callback.SelectionCallback;

import android.content.Context;

public final class PresenterFactory implements Provider<SearchCategoryTracker> {

    private final javax.inject.Provider<SelectionCallback> serviceProvider;

    private final javax.inject.Provider<Context> contextProvider;

    public PresenterFactory(javax.inject.Provider<SelectionCallback> serviceProvider, javax.inject.Provider<Context> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<SelectionCallback> serviceProvider, javax.inject.Provider<Context> contextProvider) {
        return new PresenterFactory(serviceProvider, contextProvider);
    }

    public static SearchCategoryTracker newInstance(SelectionCallback serviceProvider, Context contextProvider) {
        return new SearchCategoryTracker(serviceProvider, contextProvider);
    }

    @Override
    public SearchCategoryTracker get() {
        // Both providers are queried on every get, and each call returns a newly constructed
        // tracker.
        return newInstance(serviceProvider.get(), contextProvider.get());
    }
}
