/*
 * Static setters that each assign one dependency to a package-private field of a
 * RemotePickerContainerView, overwriting any earlier value, so a null argument leaves that field
 * null.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.view.ResultView;
import app.filter7.ConfigProvider;
import files.FileItemFormatter;
import availability.NetworkAvailability;
import app.storage3.RemoteStorage;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Abstract with only static members, so it is never instantiated; it holds no state, and the six
 * setters may be called in any order.
 */
public abstract class RemotePickerContainerInjector {
    public static void injectCapabilityProvider(RemotePickerContainerView target, RemoteStorage capabilityProvider) {
        target.capabilityProvider = capabilityProvider;
    }

    public static void injectPathValidator(RemotePickerContainerView target, ConfigProvider pathValidator) {
        target.pathValidator = pathValidator;
    }

    public static void injectBrowserPresenter(RemotePickerContainerView target, ResultView browserPresenter) {
        target.browserPresenter = browserPresenter;
    }

    public static void injectPreferenceStore(RemotePickerContainerView target, FileItemFormatter preferenceStore) {
        target.preferenceStore = preferenceStore;
    }

    public static void injectNetworkMonitor(RemotePickerContainerView target, NetworkAvailability networkMonitor) {
        target.networkMonitor = networkMonitor;
    }

    public static void injectSettingsManager(RemotePickerContainerView target, PreferenceSettingsManager settingsManager) {
        target.settingsManager = settingsManager;
    }
}
