/*
 * Takes an existing SearchScreenNavigationViewFactory from scopeProvider and returns what
 * NavigationViewModule.bindView makes of it, so input and output share one type.
 * StorageProviderFactory2 has the same shape but calls provideView.
 */
package app.di4;

import navigation.SearchScreenNavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopeProviderFactory implements Factory {
    private final NavigationViewModule module;
    private final Provider scopeProvider;

    public ScopeProviderFactory(NavigationViewModule module, Provider scopeProvider) {
        this.module = module;
        this.scopeProvider = scopeProvider;
    }

    public static ScopeProviderFactory create(NavigationViewModule module, Provider scopeProvider) {
        return new ScopeProviderFactory(module, scopeProvider);
    }

    @Override
    public SearchScreenNavigationViewFactory get() {
        // The input is resolved per get and cast; a provider of another type fails with
        // ClassCastException.
        return provide(this.module, (SearchScreenNavigationViewFactory) this.scopeProvider.get());
    }

    public static SearchScreenNavigationViewFactory provide(NavigationViewModule instance, SearchScreenNavigationViewFactory viewFactory) {
        return (SearchScreenNavigationViewFactory) Preconditions.checkNotNullFromProvides(instance.bindView(viewFactory));
    }
}
