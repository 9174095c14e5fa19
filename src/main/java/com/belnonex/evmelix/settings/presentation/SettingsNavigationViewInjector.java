/*
 * Field setters for the two package-private dependencies of SettingsNavigationView. Each one
 * simply assigns its field, and both must run before the view creates its content, where both
 * fields are used.
 */
package com.belnonex.evmelix.settings.presentation;

import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;

public abstract class SettingsNavigationViewInjector {

    public static void injectProgressEvents(SettingsNavigationView settingsNavigationView, ServiceRequester progressEvents) {
        settingsNavigationView.progressEvents = progressEvents;
    }

    public static void injectProgressManager(SettingsNavigationView settingsNavigationView, UploadMessageManager progressManager) {
        settingsNavigationView.progressManager = progressManager;
    }
}
