/*
 * Exposes the tracker binding of NavigationPanelModule as a Factory. get() pulls a
 * NavigationPanelViewEventTrackerImpl from its provider, and the static
 * provideNavigationPanelViewEventTracker hands it to the module, which returns it unchanged as a
 * NavigationPanelViewEventTracker. The binding carries no scope, so each get() returns whatever
 * the Impl provider gives on that call, new or shared.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTracker;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory implements Factory<NavigationPanelViewEventTracker> {
    private final NavigationPanelModule module;
    /**
     * Holds a provider and not an instance, so the Impl is created or fetched only when get() is
     * called.
     */
    private final Provider<NavigationPanelViewEventTrackerImpl> navigationPanelViewEventTrackerImplProvider;

    public NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory(NavigationPanelModule navigationPanelModule, Provider<NavigationPanelViewEventTrackerImpl> navigationPanelViewEventTrackerImplProvider) {
        this.module = navigationPanelModule;
        this.navigationPanelViewEventTrackerImplProvider = navigationPanelViewEventTrackerImplProvider;
    }

    @Override // javax.inject.Provider
    public NavigationPanelViewEventTracker get() {
        return provideNavigationPanelViewEventTracker(this.module, this.navigationPanelViewEventTrackerImplProvider.get());
    }

    public static NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory create(NavigationPanelModule navigationPanelModule, Provider<NavigationPanelViewEventTrackerImpl> navigationPanelViewEventTrackerImplProvider) {
        return new NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory(navigationPanelModule, navigationPanelViewEventTrackerImplProvider);
    }

    public static NavigationPanelViewEventTracker provideNavigationPanelViewEventTracker(NavigationPanelModule navigationPanelModule, NavigationPanelViewEventTrackerImpl navigationPanelViewEventTracker) {
        // A null from the module method makes checkNotNullFromProvides throw a
        // NullPointerException, so callers never receive a null tracker.
        return Preconditions.checkNotNullFromProvides(navigationPanelModule.provideNavigationPanelViewEventTracker(navigationPanelViewEventTracker));
    }
}
