/*
 * Produces a SearchScreenNavigationViewFactory from a Context via
 * NavigationViewModule.createSecondaryTitledView. DirectoryProviderFactory has the same input and
 * output types but calls createHeaderView, so the module method called here is all that tells the
 * two bindings apart.
 */
package app.di4;

import navigation.SearchScreenNavigationViewFactory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextBoundFactory2 implements Factory {
    private final NavigationViewModule module;
    private final Provider contextProvider;

    public ContextBoundFactory2(NavigationViewModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory2 create(NavigationViewModule module, Provider contextProvider) {
        return new ContextBoundFactory2(module, contextProvider);
    }

    @Override
    public SearchScreenNavigationViewFactory get() {
        // The Context is fetched fresh on each get and cast from the raw provider; a value of
        // another type throws ClassCastException.
        return provide(this.module, (Context) this.contextProvider.get());
    }

    public static SearchScreenNavigationViewFactory provide(NavigationViewModule instance, Context context) {
        return (SearchScreenNavigationViewFactory) Preconditions.checkNotNullFromProvides(instance.createSecondaryTitledView(context));
    }
}
