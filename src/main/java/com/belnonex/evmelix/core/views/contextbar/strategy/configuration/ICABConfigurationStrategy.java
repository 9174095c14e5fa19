package com.belnonex.evmelix.core.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.popup_header.PopupHeaderBundle;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarImageMapper;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarTextMapper;

import java.util.List;

/**
 * What a context action bar shows: its items, an optional popup header, the mappers that resolve
 * icons and labels, and the mode strategy.
 */
public interface ICABConfigurationStrategy {
    List<ToolbarItem> getToolbarItems();

    Optional<PopupHeaderBundle> getPopupHeaderBundle();

    ToolbarImageMapper getImageMapper();

    ToolbarTextMapper getTextMapper();

    ICABModeStrategy getCABModeStrategy();
}
