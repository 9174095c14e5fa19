/*
 * Persists the entity view display parameters through PreferenceSettingsManager: save writes them,
 * load reads them back and clear removes them. On load, the default handed to the settings manager
 * comes from DisplayModeDefaultValueProvider, evaluated against the current screen configuration
 * and the application context. The favorites and share repositories differ here, because they pass
 * a fixed true instead.
 */
package com.belnonex.evmelix.entity_view.entity_view_display_params_repository;

import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.entity_view.DisplayModeDefaultValueProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class EvmeLixEntityViewDisplayParamsRepository implements EntityViewDisplayParamsRepository{
    private final Context context;
    private final IScreenConfiguration screenConfiguration;
    private final PreferenceSettingsManager preferenceSettingsManager;

    public EvmeLixEntityViewDisplayParamsRepository(Context context,
                                                    IScreenConfiguration screenConfiguration,
                                                    PreferenceSettingsManager preferenceSettingsManager){
        // The application context is stored so this repository keeps no reference to the caller's
        // own context.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.screenConfiguration = screenConfiguration;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public void save(EntityViewDisplayParams entityViewDisplayParams) {
        preferenceSettingsManager.setEntityViewDisplayParams(entityViewDisplayParams);
    }

    @Override
    public EntityViewDisplayParams load() {
        // The default is recomputed on each load rather than cached at construction, so it follows
        // the screen configuration at the time of the call.
        boolean defaultValue = new DisplayModeDefaultValueProvider(screenConfiguration)
                .getDisplayModeDefaultValue(context);
        return  preferenceSettingsManager.getEntityViewDisplayParams(defaultValue);
    }

    @Override
    public void clear() {
        // Clears only the general entity view parameters; the favorites and share view settings
        // have their own clear calls.
        preferenceSettingsManager.clearEntityViewDisplayParams();
    }
}
