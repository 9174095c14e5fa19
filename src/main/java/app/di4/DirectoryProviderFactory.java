/*
 * Produces a SearchScreenNavigationViewFactory from a Context by calling
 * NavigationViewModule.createHeaderView; it mirrors ContextBoundFactory2 except for that module
 * method, so changing the call changes which view this binding yields.
 */
package app.di4;

import navigation.SearchScreenNavigationViewFactory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryProviderFactory implements Factory {
    private final NavigationViewModule module;
    private final Provider contextProvider;

    public DirectoryProviderFactory(NavigationViewModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DirectoryProviderFactory create(NavigationViewModule module, Provider contextProvider) {
        return new DirectoryProviderFactory(module, contextProvider);
    }

    @Override
    public SearchScreenNavigationViewFactory get() {
        return provide(this.module, (Context) this.contextProvider.get());
    }

    public static SearchScreenNavigationViewFactory provide(NavigationViewModule instance, Context context) {
        // A null view from createHeaderView is stopped here with NullPointerException rather than
        // reaching the injection site.
        return (SearchScreenNavigationViewFactory) Preconditions.checkNotNullFromProvides(instance.createHeaderView(context));
    }
}
