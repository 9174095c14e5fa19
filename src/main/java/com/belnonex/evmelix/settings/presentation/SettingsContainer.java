/*
 * Callbacks a settings view uses to report content changes and back navigation to the screen
 * hosting it.
 */
package com.belnonex.evmelix.settings.presentation;

import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.views.upload.ShowUploadScreenHandler;

public interface SettingsContainer extends ShowUploadScreenHandler {

    /**
     * Receives the title and context bar configuration for the settings content now on screen.
     */
    void onSettingsContentChanged(String screenTitle, ICABConfigurationStrategy strategy);

    void onSettingsViewNavigateBack();
}
