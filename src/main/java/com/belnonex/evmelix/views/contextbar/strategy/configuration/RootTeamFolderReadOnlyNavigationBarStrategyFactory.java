/*
 * Builds the navigation bar configuration for a read-only root team folder. create starts from the
 * shared select-mode strategy and sets a list of exactly three items: search, sort and a
 * display-mode toggle. No creation or download buttons are added, whatever the inputs.
 * selectedCount decides only whether sort and the toggle are active.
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

public class RootTeamFolderReadOnlyNavigationBarStrategyFactory {
    public ICABConfigurationStrategy create(DisplayMode displayMode,
                                            int selectedCount,
                                            boolean happyCastIconAvailable) {
        CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        ToolbarItem searchItem = createItemForToolbar(strategy, ToolbarItemType.SEARCH);
        ToolbarItem sortItem = createItemForToolbar(strategy, ToolbarItemType.SORT);
        // Both sort and the display-mode toggle are active only when selectedCount is above zero.
        sortItem.setIsActive(selectedCount > 0);
        ToolbarItem displayModeToolbarItem = getDisplayModeToolbarItem(displayMode, strategy.getImageMapper());
        displayModeToolbarItem.setIsActive(selectedCount > 0);

        ToolbarItem happyCastIcon = ToolbarItem.createItemForToolbar(
                ToolbarItemType.CHROMECAST,
                strategy.getImageMapper().findImageResId(ToolbarItemType.CHROMECAST),
                new ChromeCastToolbarItemViewFactory()
        );
        // The cast item's active flag mirrors happyCastIconAvailable directly.
        happyCastIcon.setIsActive(happyCastIconAvailable);
        // The list order, search then sort then toggle, is the order handed to setToolbarItems.
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        toolbarItems.add(searchItem);
        toolbarItems.add(sortItem);
        toolbarItems.add(displayModeToolbarItem);
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    /**
     * Casts to the concrete strategy so that its mappers and the static item factories can be
     * used; another ICABConfigurationStrategy implementation would fail with ClassCastException.
     */
    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForToolbar(CABConfigurationStrategy strategy, ToolbarItemType toolbarItemType) {
        return CABConfigurationStrategy.createItemForToolbar(strategy, toolbarItemType);
    }

    /**
     * LIST maps to a GRID_VIEW toggle and any other DisplayMode to LIST_VIEW, so the item offers
     * the layout that is not currently shown.
     */
    private ToolbarItem getDisplayModeToolbarItem(DisplayMode displayMode, ToolbarImageMapper imageMapper) {
        ToolbarItem displayModeItem;
        switch (displayMode) {
            case LIST:
                displayModeItem = ToolbarItem.createItemForToolbar(ToolbarItemType.GRID_VIEW, imageMapper.findImageResId(ToolbarItemType.GRID_VIEW));
                break;
            default:
                displayModeItem = ToolbarItem.createItemForToolbar(ToolbarItemType.LIST_VIEW, imageMapper.findImageResId(ToolbarItemType.LIST_VIEW));
        }
        return displayModeItem;
    }
}
