package com.belnonex.evmelix.core.views.filemanager.entity_view;

import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;

/**
 * What an entity view asks its host to show: the navigation bar title, the context bar
 * configuration, and whether the view is in select mode.
 */
public class EntityViewDisplayBundle {
    public final String navigationBarTitle;
    public final ICABConfigurationStrategy cabConfigurationStrategy;
    public final boolean inSelectMode;

    public EntityViewDisplayBundle(String navigationBarTitle,
                                   ICABConfigurationStrategy cabConfigurationStrategy,
                                   boolean inSelectMode) {
        this.navigationBarTitle = navigationBarTitle;
        this.cabConfigurationStrategy = cabConfigurationStrategy;
        this.inSelectMode = inSelectMode;
    }
}
