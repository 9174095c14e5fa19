/*
 * Binds two navigation-panel interfaces to their implementations by returning the injected
 * implementation object unchanged. Callers depend on the interface while the component constructs
 * the Impl class.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelItemsFactoryImpl;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTracker;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTrackerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NavigationPanelModule {
    @Provides
    @Singleton
    NavigationPanelItemsFactory provideNavigationPanelItemsFactory(NavigationPanelItemsFactoryImpl navigationPanelItemsFactory) {
        return navigationPanelItemsFactory;
    }

    @Provides
    NavigationPanelViewEventTracker provideNavigationPanelViewEventTracker(NavigationPanelViewEventTrackerImpl navigationPanelViewEventTracker) {
        return navigationPanelViewEventTracker;
    }
}
