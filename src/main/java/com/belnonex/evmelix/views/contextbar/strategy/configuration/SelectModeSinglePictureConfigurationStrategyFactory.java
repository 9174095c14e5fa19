/*
 * Builds the action bar configuration for a single selected picture. If the picture is being
 * copied or moved through the clipboard, only a select/deselect-all entry is added. Otherwise
 * download, share, open-with, a favorite toggle, delete, move, rename, copy and info come first.
 * shareRestricted does two things: it disables sharing and it removes copy. The items are
 * collected in a list that is stored on a new common select-mode strategy, which is then returned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

import java.util.ArrayList;
import java.util.List;

public class SelectModeSinglePictureConfigurationStrategyFactory {


    /**
     * itemRemained decides the last entry. A value of 1 gives DESELECT_ALL, and any other value, 0
     * included, gives SELECT_ALL.
     */
    public ICABConfigurationStrategy create(FileInfo fileInfo, int itemRemained, IFavoritesController favoritesController, boolean shareRestricted,
                                            ClipboardProcessingPredicate clipboardProcessingPredicate) {

        boolean isCopyingOrMoving = clipboardProcessingPredicate.satisfied(fileInfo);

        CABConfigurationStrategy cabConfigurationStrategy = getSelectModeCommonConfigurationStrategy();

        List<ToolbarItem> toolbarItems = new ArrayList<>();
        // While the picture is copying or moving, this whole block is skipped, INFO included, so
        // the bar holds one entry.
        if (!isCopyingOrMoving) {
            // Download and share are toolbar buttons; every entry from OPEN_WITH onward is created
            // as a popup item.
            toolbarItems.add(createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.DOWNLOAD));
            ToolbarItem shareItem = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.SOCIAL_SHARE);
            // A restricted share button stays visible but inactive, whereas COPY is dropped
            // entirely further down.
            if (shareRestricted) {
                shareItem.setIsActive(false);
            }
            toolbarItems.add(shareItem);

            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.OPEN_WITH));

            // The favorites controller is asked only for this single picture, so the entry shows
            // the toggle that matches its current state.
            if (favoritesController.isInFavorites(fileInfo)) {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
            } else {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.FAVORITE));
            }
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.MOVE));
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.RENAME));

            // The same flag that disables share removes COPY, so a restricted picture can still be
            // moved or renamed but not copied.
            if (!shareRestricted) {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.COPY));
            }

            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.INFO));
        }

        // Example: with itemRemained 1 the bar ends with DESELECT_ALL; with 3 it ends with
        // SELECT_ALL.
        if (itemRemained == 1) {
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.SELECT_ALL));
        }
        cabConfigurationStrategy.setToolbarItems(toolbarItems);

        return cabConfigurationStrategy;
    }

    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForPopup(CABConfigurationStrategy cabConfigurationStrategy, ToolbarItemType itemType) {
        return CABConfigurationStrategy.createItemForPopup(cabConfigurationStrategy, itemType);
    }


    private ToolbarItem createItemForToolbar(CABConfigurationStrategy cabConfigurationStrategy, ToolbarItemType itemType) {
        return CABConfigurationStrategy.createItemForToolbar(cabConfigurationStrategy, itemType);
    }

}
