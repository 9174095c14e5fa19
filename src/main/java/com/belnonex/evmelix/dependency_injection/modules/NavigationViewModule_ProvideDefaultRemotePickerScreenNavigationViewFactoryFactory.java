/*
 * Wraps NavigationViewModule's default remote picker binding as a Factory. get() resolves a
 * Context, and the static provideDefaultRemotePickerScreenNavigationViewFactory calls the module,
 * which builds a view-pager factory with the clipboard title factory, then null-checks the result.
 * This factory builds a new NavigationViewFactory on each get(). The @Singleton reuse declared on
 * the module method, which also feeds both paged picker bindings, has to come from the component
 * wrapping it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvideDefaultRemotePickerScreenNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
    private final NavigationViewModule module;
    private final Provider<Context> contextProvider;

    public NavigationViewModule_ProvideDefaultRemotePickerScreenNavigationViewFactoryFactory(NavigationViewModule navigationViewModule, Provider<Context> contextProvider) {
        this.module = navigationViewModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public NavigationViewFactory get() {
        return provideDefaultRemotePickerScreenNavigationViewFactory(this.module, this.contextProvider.get());
    }

    public static NavigationViewModule_ProvideDefaultRemotePickerScreenNavigationViewFactoryFactory create(NavigationViewModule navigationViewModule, Provider<Context> contextProvider) {
        return new NavigationViewModule_ProvideDefaultRemotePickerScreenNavigationViewFactoryFactory(navigationViewModule, contextProvider);
    }

    public static NavigationViewFactory provideDefaultRemotePickerScreenNavigationViewFactory(NavigationViewModule navigationViewModule, Context context) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(navigationViewModule.provideDefaultRemotePickerScreenNavigationViewFactory(context));
    }
}
