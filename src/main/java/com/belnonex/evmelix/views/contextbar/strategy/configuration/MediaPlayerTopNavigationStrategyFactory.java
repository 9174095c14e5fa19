/*
 * Builds the media player's top-bar strategy as a list of popup entries that always ends with an
 * info entry. Read-only mode, special-folder status and favorite state decide which entries come
 * before it. Items are created from the common select-mode strategy's mappers and stored on it in
 * the order added.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemViewFactory;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

import java.util.ArrayList;
import java.util.List;

class MediaPlayerTopNavigationStrategyFactory {
    public ICABConfigurationStrategy create(boolean isInFavorites, boolean isSpecialFolder, boolean chromecastConnected, boolean readOnlyMode) {
        CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> items = new ArrayList<>();
        // In read-only mode every entry but info is skipped, so the list holds exactly one item.
        if (!readOnlyMode) {
            ToolbarItem chromecastItem = ToolbarItem.createItemForToolbar(ToolbarItemType.CHROMECAST, strategy.getImageMapper().findImageResId(ToolbarItemType.CHROMECAST), new ChromeCastToolbarItemViewFactory());
            chromecastItem.setIsActive(chromecastConnected);
            // The remove variant uses a fixed drawable resource. The add variant borrows the image
            // mapped for OFFLINE_PIN_AUDIO_PLAYER.
            ToolbarItem favortiesItem = isInFavorites ? ToolbarItem.createItemForToolbar(ToolbarItemType.REMOVE_FROM_FAVORITE, R.drawable.ic_remove_circle_outline_white_24dp) : ToolbarItem.createItemForToolbar(ToolbarItemType.FAVORITE, strategy.getImageMapper().findImageResId(ToolbarItemType.OFFLINE_PIN_AUDIO_PLAYER));
            items.add(createItemForPopup(strategy, ToolbarItemType.DOWNLOAD));
            // Special folders lose delete and move but keep download, favorite and copy. For
            // example, a normal folder outside read-only mode gives six items: download, delete,
            // favorite, move, copy, info.
            if (!isSpecialFolder) {
                items.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            }
            items.add(favortiesItem);
            if (!isSpecialFolder) {
                items.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
            }
            items.add(createItemForPopup(strategy, ToolbarItemType.COPY));
        }
        // The entry is typed INFO, but its text comes from the PICTURE_INFO mapping.
        items.add(ToolbarItem.createItemForPopup(ToolbarItemType.INFO, strategy.getTextMapper().findTextResId(ToolbarItemType.PICTURE_INFO)));
        strategy.setToolbarItems(items);
        return strategy;
    }

    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForPopup(CABConfigurationStrategy strategy, ToolbarItemType type) {
        return CABConfigurationStrategy.createItemForPopup(strategy, type);
    }
}
