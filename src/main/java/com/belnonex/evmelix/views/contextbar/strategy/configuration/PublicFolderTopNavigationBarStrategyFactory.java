/*
 * Builds the top navigation bar configuration for a public folder from the display mode, the
 * selection count and the availability flags. create takes the shared select-mode strategy and
 * uses its image and text mappers to make the items. It collects search, sort and display-mode
 * entries, follows them with floating action button entries, and stores the list with
 * setToolbarItems. Read-only state removes every creation entry (new folder, scan, camera,
 * upload), while a selectedCount above zero enables sort and the display-mode toggle and adds a
 * folder download button.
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

public class PublicFolderTopNavigationBarStrategyFactory {

    public ICABConfigurationStrategy create(DisplayMode displayMode,
                                            int selectedCount,
                                            boolean happyCastIconAvailable,
                                            boolean scanToFileAvailable,
                                            boolean isReadOnly) {
        CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        ToolbarItem searchItem = createItemForToolbar(strategy, ToolbarItemType.SEARCH);
        ToolbarItem sortItem = createItemForToolbar(strategy, ToolbarItemType.SORT);
        // Sort and the display-mode toggle are active only for a selectedCount above zero; a zero
        // or negative count leaves both inactive.
        sortItem.setIsActive(selectedCount > 0);
        ToolbarItem displayModeToolbarItem = getDisplayModeToolbarItem(displayMode, strategy.getImageMapper());
        displayModeToolbarItem.setIsActive(selectedCount > 0);

        ToolbarItem happyCastIcon = ToolbarItem.createItemForToolbar(
                ToolbarItemType.CHROMECAST,
                strategy.getImageMapper().findImageResId(ToolbarItemType.CHROMECAST),
                new ChromeCastToolbarItemViewFactory()
        );
        // The cast item's active flag comes straight from happyCastIconAvailable, with no check of
        // selection or read-only state.
        happyCastIcon.setIsActive(happyCastIconAvailable);
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        toolbarItems.add(searchItem);
        toolbarItems.add(sortItem);
        toolbarItems.add(displayModeToolbarItem);

        // The new-folder button comes before the download button, so the FAB order is new folder,
        // download, scan, camera, upload, minus whatever the flags drop.
        if (!isReadOnly) {
            toolbarItems.add(createItemForFab(strategy, ToolbarItemType.NEW_FOLDER));
        }

        if (selectedCount > 0) {
            // This button is typed DOWNLOAD_FOLDER but takes its icon and label from the DOWNLOAD
            // mappings, so changing the DOWNLOAD resources changes it too.
            toolbarItems.add(ToolbarItem.createItemForFab(ToolbarItemType.DOWNLOAD_FOLDER,
                    strategy.getImageMapper().findImageResId(ToolbarItemType.DOWNLOAD),
                    strategy.getTextMapper().findTextResId(ToolbarItemType.DOWNLOAD)));
        }
        // Scan-to-file needs both write access and availability; camera and upload need only write
        // access, and they are always added after scan.
        if (!isReadOnly) {
            if (scanToFileAvailable) {
                toolbarItems.add(createItemForFab(strategy, ToolbarItemType.SCAN_TO_FILE));
            }
            toolbarItems.add(createItemForFab(strategy, ToolbarItemType.CAMERA));
            toolbarItems.add(createItemForFab(strategy, ToolbarItemType.UPLOAD));
        }
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForToolbar(CABConfigurationStrategy strategy, ToolbarItemType toolbarItemType) {
        return CABConfigurationStrategy.createItemForToolbar(strategy, toolbarItemType);
    }

    private ToolbarItem createItemForFab(CABConfigurationStrategy strategy, ToolbarItemType toolbarItemType) {
        return CABConfigurationStrategy.createItemForFab(strategy, toolbarItemType);
    }

    /**
     * Shows the toggle to the other layout: LIST yields a GRID_VIEW item, and every other mode
     * falls through to LIST_VIEW. Each item is built from its image resource alone, without the
     * strategy's text mapper.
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
