/*
 * Stores the share view display parameters in preferences through PreferenceSettingsManager. It
 * uses share-specific setter, getter and clear calls, which keep these settings apart from the
 * general and favorites ones.
 */
package com.belnonex.evmelix.entity_view.entity_view_display_params_repository;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class EvmeLixShareFileViewDisplayParamsRepository implements EntityViewDisplayParamsRepository {
    private final PreferenceSettingsManager preferenceSettingsManager;

    public EvmeLixShareFileViewDisplayParamsRepository(PreferenceSettingsManager preferenceSettingsManager){
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public void save(EntityViewDisplayParams entityViewDisplayParams) {
        preferenceSettingsManager.setShareViewDisplayParams(entityViewDisplayParams);
    }

    @Override
    public EntityViewDisplayParams load() {
        // The default is the constant true, unlike the general entity view repository, which
        // derives it from the screen configuration on each load.
        return  preferenceSettingsManager.getShareViewDisplayParams(true);
    }

    @Override
    public void clear() {
        preferenceSettingsManager.clearShareViewDisplayParams();
    }
}
