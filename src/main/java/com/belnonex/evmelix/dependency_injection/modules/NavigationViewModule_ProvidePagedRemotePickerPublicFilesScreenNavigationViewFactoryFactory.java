/*
 * Wraps the paged remote picker public files binding as a Factory. get() takes a
 * NavigationViewFactory from its provider, and the static method passes it through the module,
 * which returns that same object after a null check. Nothing new is built here; the result is
 * whatever the given provider supplies.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvidePagedRemotePickerPublicFilesScreenNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
    private final NavigationViewModule module;
    private final Provider<NavigationViewFactory> remotePickerViewPagerNavigationViewfactoryProvider;

    public NavigationViewModule_ProvidePagedRemotePickerPublicFilesScreenNavigationViewFactoryFactory(NavigationViewModule navigationViewModule, Provider<NavigationViewFactory> remotePickerViewPagerNavigationViewfactoryProvider) {
        this.module = navigationViewModule;
        this.remotePickerViewPagerNavigationViewfactoryProvider = remotePickerViewPagerNavigationViewfactoryProvider;
    }

    @Override // javax.inject.Provider
    public NavigationViewFactory get() {
        return providePagedRemotePickerPublicFilesScreenNavigationViewFactory(this.module, this.remotePickerViewPagerNavigationViewfactoryProvider.get());
    }

    public static NavigationViewModule_ProvidePagedRemotePickerPublicFilesScreenNavigationViewFactoryFactory create(NavigationViewModule navigationViewModule, Provider<NavigationViewFactory> remotePickerViewPagerNavigationViewfactoryProvider) {
        return new NavigationViewModule_ProvidePagedRemotePickerPublicFilesScreenNavigationViewFactoryFactory(navigationViewModule, remotePickerViewPagerNavigationViewfactoryProvider);
    }

    public static NavigationViewFactory providePagedRemotePickerPublicFilesScreenNavigationViewFactory(NavigationViewModule navigationViewModule, NavigationViewFactory viewPagerNavigationViewfactory) {
        return Preconditions.checkNotNullFromProvides(navigationViewModule.providePagedRemotePickerPublicFilesScreenNavigationViewFactory(viewPagerNavigationViewfactory));
    }
}
