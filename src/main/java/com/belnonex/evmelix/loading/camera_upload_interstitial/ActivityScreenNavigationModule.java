/*
 * Dagger module that binds ActivityScreenNavigator as a singleton. It builds the navigator from
 * the graph's PreferenceSettingsManager, so injection sites within one component share a single
 * navigator.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ActivityScreenNavigationModule {

    @Singleton
    @Provides
    ActivityScreenNavigator provideActivityScreenNavigator(final PreferenceSettingsManager preferenceSettingsManager) {
        return new ActivityScreenNavigator(preferenceSettingsManager);
    }
}
