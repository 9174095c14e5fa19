/*
 * Builds a Navigator around the given settings manager for NavigatorFactory.
 */
package draterel;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class NavigatorModule {
  Navigator provideNavigator(final PreferenceSettingsManager settingsManager) {
    return new Navigator(settingsManager);
  }
}
