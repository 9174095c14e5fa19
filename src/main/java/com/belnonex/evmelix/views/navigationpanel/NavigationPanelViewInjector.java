/*
 * Static setters that assign NavigationPanelView's dependencies directly. The fields are
 * package-private, so code in this package can set them without constructor parameters. The view
 * reads itemSource and backupFeature while building, and serviceProvider when attached.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;

import app.quota.StorageQuotaController;
import app.service2.ServiceRequester;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import availability.NetworkAvailability;

public abstract class NavigationPanelViewInjector {

    public static void injectSettings(NavigationPanelView view, ApiClientWrapper settings) {
        view.quotaFeature = settings;
    }

    public static void injectFeatureFlags(NavigationPanelView view, NetworkAvailability backupFeature) {
        view.backupFeature = backupFeature;
    }

    public static void injectNavigationItems(NavigationPanelView view, NavigationPanelItemsFactory itemSource) {
        view.itemSource = itemSource;
    }

    public static void injectServiceProvider(NavigationPanelView view, ServiceRequester serviceProvider) {
        view.serviceProvider = serviceProvider;
    }

    public static void injectExpandController(NavigationPanelView view, StorageQuotaController expandController) {
        view.expandController = expandController;
    }
}
