/*
 * Decides whether a file may appear in a listing. A visible file always passes; a hidden file
 * passes only while the user setting to show system folders is on.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.file_filter;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Inject;

public class SystemFilePredicate {

    private final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    SystemFilePredicate(PreferenceSettingsManager preferenceSettingsManager) {
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    public boolean satisfied(FileInfo fileInfo) {
        // The setting is queried on each call and not cached here.
        return preferenceSettingsManager.showSystemFolder() || !fileInfo.isHidden();
    }
}
