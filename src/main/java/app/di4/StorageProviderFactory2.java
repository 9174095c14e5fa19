/*
 * Passes a SearchScreenNavigationViewFactory obtained from provider through
 * NavigationViewModule.provideView and returns the result as the same type; it differs from
 * ScopeProviderFactory only in calling provideView rather than bindView.
 */
package app.di4;

import navigation.SearchScreenNavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageProviderFactory2 implements Factory {
    private final NavigationViewModule module;
    private final Provider provider;

    public StorageProviderFactory2(NavigationViewModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StorageProviderFactory2 create(NavigationViewModule module, Provider provider) {
        return new StorageProviderFactory2(module, provider);
    }

    @Override
    public SearchScreenNavigationViewFactory get() {
        // Each get resolves the input anew and casts it, so a wrong binding shows up as
        // ClassCastException.
        return provide(module, (SearchScreenNavigationViewFactory) this.provider.get());
    }

    public static SearchScreenNavigationViewFactory provide(NavigationViewModule instance, SearchScreenNavigationViewFactory viewFactory) {
        return (SearchScreenNavigationViewFactory) Preconditions.checkNotNullFromProvides(instance.provideView(viewFactory));
    }
}
