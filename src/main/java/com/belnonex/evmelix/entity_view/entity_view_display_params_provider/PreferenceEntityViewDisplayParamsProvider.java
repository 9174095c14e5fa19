/*
 * Supplies the entity view display parameters stored in preferences. When asking for them, it
 * passes a display-mode default derived from the screen configuration.
 */
package com.belnonex.evmelix.entity_view.entity_view_display_params_provider;

import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.core.utils.thumbnails.EntityViewDisplayParamsProvider;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.entity_view.DisplayModeDefaultValueProvider;

public class PreferenceEntityViewDisplayParamsProvider implements EntityViewDisplayParamsProvider{
    private final Context context;
    private final IScreenConfiguration screenConfiguration;

    public PreferenceEntityViewDisplayParamsProvider(Context context, IScreenConfiguration screenConfiguration){
        // Only the application context is kept, so the provider holds no reference to a
        // shorter-lived context passed in, such as an activity.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.screenConfiguration = screenConfiguration;
    }

    @Override
    public EntityViewDisplayParams getEntityViewDisplayParams() {
        // The settings manager is looked up from the application component on every call, and the
        // default is recomputed from the screen configuration each time rather than once at
        // construction.
        return  ApplicationComponent.from(context)
                .preferenceSettingsManager()
                .getEntityViewDisplayParams(new DisplayModeDefaultValueProvider(screenConfiguration)
                        .getDisplayModeDefaultValue(context));
    }
}
