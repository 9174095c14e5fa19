/*
 * Applies first-start defaults a single time, guarded by whether the credentials key exists.
 */
package com.belnonex.evmelix.settings.presentation;

import app.analytics6.UploadSettingsTracker;

public class SettingsInitializer {

    private final UploadSettingsTracker settingsView;
    private final PreferenceSettingsManager settingsManager;

    SettingsInitializer(UploadSettingsTracker settingsView, PreferenceSettingsManager settingsManager) {
        this.settingsView = settingsView;
        this.settingsManager = settingsManager;
    }

    public void apply() {
        // Only the key's presence is tested, so this block runs until setCredentialsFlag writes
        // it; any stored value, even false, stops it from running again.
        if (!settingsManager.hasCredentials()) {
            settingsManager.setCameraUploadOption(false);
            settingsManager.setLoggingEnabled(false);
            settingsView.setTrackingEnabled(false);
            settingsManager.setCredentialsFlag(true);
        }
    }
}
