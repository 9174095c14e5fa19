/*
 * Stores the favorites view display parameters in preferences through PreferenceSettingsManager.
 * It uses favorites-specific setter, getter and clear calls, which keep these settings apart from
 * the general entity view ones.
 */
package com.belnonex.evmelix.entity_view.entity_view_display_params_repository;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class EvmeLixFavoriteFileViewDisplayParamsRepository implements EntityViewDisplayParamsRepository {
    private final PreferenceSettingsManager preferenceSettingsManager;

    public EvmeLixFavoriteFileViewDisplayParamsRepository(PreferenceSettingsManager preferenceSettingsManager){
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public void save(EntityViewDisplayParams entityViewDisplayParams) {
        preferenceSettingsManager.setFavoritesViewDisplayParams(entityViewDisplayParams);
    }

    @Override
    public EntityViewDisplayParams load() {
        // The default is the constant true, rather than a value derived from the screen
        // configuration as in the general entity view repository.
        return  preferenceSettingsManager.getFavoritesViewDisplayParams(true);
    }

    @Override
    public void clear() {
        preferenceSettingsManager.clearFavoritesViewDisplayParams();
    }
}
