/*
 * Wraps the main screen binding of NavigationViewModule as a Factory. get() resolves a Context,
 * and the static provideMainScreenNavigationViewFactory asks the module for a list navigation view
 * factory that saves history and uses the empty animation provider, then null-checks it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
    private final NavigationViewModule module;
    private final Provider<Context> contextProvider;

    public NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory(NavigationViewModule navigationViewModule, Provider<Context> contextProvider) {
        this.module = navigationViewModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public NavigationViewFactory get() {
        // Each call runs the module method again and returns a new ListNavigationViewFactory; the
        // factory keeps no instance between calls.
        return provideMainScreenNavigationViewFactory(this.module, this.contextProvider.get());
    }

    public static NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory create(NavigationViewModule navigationViewModule, Provider<Context> contextProvider) {
        return new NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory(navigationViewModule, contextProvider);
    }

    public static NavigationViewFactory provideMainScreenNavigationViewFactory(NavigationViewModule navigationViewModule, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(navigationViewModule.provideMainScreenNavigationViewFactory(context));
    }
}
