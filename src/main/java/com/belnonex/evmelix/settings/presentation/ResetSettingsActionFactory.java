/*
 * Offers a static create that builds a SettingsInitializer from a tracker and a settings manager;
 * the abstract class adds nothing else.
 */
package com.belnonex.evmelix.settings.presentation;

import javax.inject.Provider;
import app.analytics6.UploadSettingsTracker;

public abstract class ResetSettingsActionFactory implements Provider<SettingsInitializer> {

    public static SettingsInitializer create(UploadSettingsTracker settingsView, PreferenceSettingsManager settingsManager) {
        return new SettingsInitializer(settingsView, settingsManager);
    }
}
