/*
 * Builds the file browser's top-bar strategy from the common select-mode strategy. It creates
 * search, sort and display-mode toolbar items, then floating-action items, using the strategy's
 * image and text mappers. It stores them on the strategy in the order they are added. The
 * selection count decides whether sort and display mode are active and whether a download entry
 * appears. The scan-to-file flag adds one more entry.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemViewFactory;
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarImageMapper;

import java.util.ArrayList;
import java.util.List;

public class FileTopNavigationBarStrategyFactory {
    /**
     * Only a positive numberOfSelectedFiles matters. Zero or a negative count leaves sort and
     * display mode inactive and omits the download entry.
     */
    public ICABConfigurationStrategy create(DisplayMode displayMode, int numberOfSelectedFiles, boolean chromecastConnected, boolean scanToFileEnabled) {
        CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        ToolbarItem searchItem = createItemForToolbar(strategy, ToolbarItemType.SEARCH);
        ToolbarItem sortItem = createItemForToolbar(strategy, ToolbarItemType.SORT);
        sortItem.setIsActive(numberOfSelectedFiles > 0);
        // The display-mode item offers the other mode, not the current one;
        // getDisplayModeToolbarItem picks which.
        ToolbarItem displayModeItem = getDisplayModeToolbarItem(displayMode, strategy.getImageMapper());
        displayModeItem.setIsActive(numberOfSelectedFiles > 0);
        ToolbarItem chromecastItem = ToolbarItem.createItemForToolbar(ToolbarItemType.CHROMECAST, strategy.getImageMapper().findImageResId(ToolbarItemType.CHROMECAST), new ChromeCastToolbarItemViewFactory());
        chromecastItem.setIsActive(chromecastConnected);
        List<ToolbarItem> items = new ArrayList<>();
        items.add(searchItem);
        items.add(sortItem);
        items.add(displayModeItem);
        items.add(createItemForFab(strategy, ToolbarItemType.NEW_FOLDER));
        // The list holds six fixed items plus one for each of these two conditions. For example, 3
        // selected files with scan-to-file enabled give eight items, and 0 selected with it
        // disabled give six.
        if (numberOfSelectedFiles > 0) {
            // The entry is typed DOWNLOAD_FOLDER but takes both its image and its text from the
            // DOWNLOAD mappings.
            items.add(ToolbarItem.createItemForFab(ToolbarItemType.DOWNLOAD_FOLDER, strategy.getImageMapper().findImageResId(ToolbarItemType.DOWNLOAD), strategy.getTextMapper().findTextResId(ToolbarItemType.DOWNLOAD)));
        }
        if (scanToFileEnabled) {
            items.add(createItemForFab(strategy, ToolbarItemType.SCAN_TO_FILE));
        }
        items.add(createItemForFab(strategy, ToolbarItemType.CAMERA));
        items.add(createItemForFab(strategy, ToolbarItemType.UPLOAD));
        strategy.setToolbarItems(items);
        return strategy;
    }

    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForToolbar(CABConfigurationStrategy strategy, ToolbarItemType type) {
        return CABConfigurationStrategy.createItemForToolbar(strategy, type);
    }

    private ToolbarItem createItemForFab(CABConfigurationStrategy strategy, ToolbarItemType type) {
        return CABConfigurationStrategy.createItemForFab(strategy, type);
    }

    /**
     * LIST yields a grid-view item, and every other mode falls to list-view. A null displayMode
     * throws NullPointerException at the switch.
     */
    private ToolbarItem getDisplayModeToolbarItem(DisplayMode displayMode, ToolbarImageMapper imageMapper) {
        switch (displayMode) {
            case LIST:
                return ToolbarItem.createItemForToolbar(ToolbarItemType.GRID_VIEW, imageMapper.findImageResId(ToolbarItemType.GRID_VIEW));
            default:
                return ToolbarItem.createItemForToolbar(ToolbarItemType.LIST_VIEW, imageMapper.findImageResId(ToolbarItemType.LIST_VIEW));
        }
    }
}
