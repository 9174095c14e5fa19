/*
 * Wraps the local files screen binding of NavigationViewModule as a Factory. get() resolves a
 * Context, and the static provideLocalFilesScreenNavigationViewFactory has the module build a
 * view-pager navigation view factory with a LocalFilesNavigationViewTitleFactory. It throws a
 * NullPointerException if the module returns null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
    private final NavigationViewModule module;
    private final Provider<Context> contextProvider;

    public NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory(NavigationViewModule navigationViewModule, Provider<Context> contextProvider) {
        this.module = navigationViewModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public NavigationViewFactory get() {
        // Nothing is cached, so every call constructs a new view-pager factory and a new
        // ComponentBuilder. The module's @Singleton reuse must be applied by whatever wraps this
        // factory.
        return provideLocalFilesScreenNavigationViewFactory(this.module, this.contextProvider.get());
    }

    public static NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory create(NavigationViewModule navigationViewModule, Provider<Context> contextProvider) {
        return new NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory(navigationViewModule, contextProvider);
    }

    public static NavigationViewFactory provideLocalFilesScreenNavigationViewFactory(NavigationViewModule navigationViewModule, Context context) {
        return Preconditions.checkNotNullFromProvides(navigationViewModule.provideLocalFilesScreenNavigationViewFactory(context));
    }
}
