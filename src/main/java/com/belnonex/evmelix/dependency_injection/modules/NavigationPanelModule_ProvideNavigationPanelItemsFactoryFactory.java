/*
 * Turns NavigationPanelModule's items-factory binding into a Factory. get() resolves a
 * NavigationPanelItemsFactoryImpl from its provider and passes it through the static
 * provideNavigationPanelItemsFactory, which returns the same object, typed as the
 * NavigationPanelItemsFactory interface, after a null check. The module method is @Singleton, but
 * this factory keeps nothing between calls, so single-instance behaviour depends on the component
 * wrapping it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelItemsFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationPanelModule_ProvideNavigationPanelItemsFactoryFactory implements Factory<NavigationPanelItemsFactory> {
    private final NavigationPanelModule module;
    private final Provider<NavigationPanelItemsFactoryImpl> navigationPanelItemsFactoryProvider;

    public NavigationPanelModule_ProvideNavigationPanelItemsFactoryFactory(NavigationPanelModule navigationPanelModule, Provider<NavigationPanelItemsFactoryImpl> navigationPanelItemsFactoryProvider) {
        this.module = navigationPanelModule;
        this.navigationPanelItemsFactoryProvider = navigationPanelItemsFactoryProvider;
    }

    @Override // javax.inject.Provider
    public NavigationPanelItemsFactory get() {
        // Each call takes a new value from the Impl provider; whether that is the same object
        // every time depends on that provider.
        return provideNavigationPanelItemsFactory(this.module, this.navigationPanelItemsFactoryProvider.get());
    }

    public static NavigationPanelModule_ProvideNavigationPanelItemsFactoryFactory create(NavigationPanelModule navigationPanelModule, Provider<NavigationPanelItemsFactoryImpl> navigationPanelItemsFactoryProvider) {
        return new NavigationPanelModule_ProvideNavigationPanelItemsFactoryFactory(navigationPanelModule, navigationPanelItemsFactoryProvider);
    }

    public static NavigationPanelItemsFactory provideNavigationPanelItemsFactory(NavigationPanelModule navigationPanelModule, NavigationPanelItemsFactoryImpl navigationPanelItemsFactory) {
        // checkNotNullFromProvides throws a NullPointerException if the module result is null.
        return Preconditions.checkNotNullFromProvides(navigationPanelModule.provideNavigationPanelItemsFactory(navigationPanelItemsFactory));
    }
}
