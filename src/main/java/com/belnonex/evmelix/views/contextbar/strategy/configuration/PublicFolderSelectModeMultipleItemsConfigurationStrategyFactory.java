/*
 * Builds the action set shown when several files are selected in a public folder. It first checks
 * whether any selected file is being processed by the clipboard and whether the selection covers
 * every file. It then takes one of two paths. A reduced list is used when no encryption key exists
 * and a top-level encrypted folder is selected. Otherwise it builds the full list of download,
 * share, favorite, delete, move and copy. Both paths end with a select-all or deselect-all entry.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.manager.EncryptionManager;

import java.util.ArrayList;
import java.util.List;

public class PublicFolderSelectModeMultipleItemsConfigurationStrategyFactory {
    public ICABConfigurationStrategy create(List<FileInfo> selectedFiles, int decoratorFlags, int totalFilesNumber, IFavoritesController favoritesController, IFileInfoDecorator fileInfoDecorator, boolean isReadOnlyMode, ClipboardProcessingPredicate clipboardProcessingPredicate, EncryptionManager encryptionManager) {
        CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        // A single file in processing is enough to hide every action except the selection toggle.
        boolean isInProcessing = Stream.of(selectedFiles).anyMatch(clipboardProcessingPredicate::satisfied);
        // The selection counts as complete only when the counts match exactly. For example, 5 of 5
        // offers deselect all, while 4 of 5 offers select all.
        boolean isSelectedAll = selectedFiles.size() == totalFilesNumber;
        // The key check comes first, so when a key exists the encrypted-folder scan is skipped by
        // short-circuit.
        if (!encryptionManager.hasAtLeastOneKey() && Stream.of(selectedFiles).anyMatch(fileInfoDecorator::isTopLevelEncryptedFolder)) {
            strategy.setToolbarItems(createItemsForNoUserKeyImportedCase(isSelectedAll, isInProcessing, strategy));
            return strategy;
        }
        List<ToolbarItem> items = new ArrayList<>();
        if (!isInProcessing) {
            items.add(createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD));
            ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
            // Share is added to the list but set inactive.
            shareItem.setIsActive(false);
            items.add(shareItem);
            // Any nonzero decorator flag leaves out the favorite entry entirely.
            if (decoratorFlags == 0) {
                if (isAllFilesInFavorites(selectedFiles, favoritesController)) {
                    items.add(createItemForPopup(strategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
                } else {
                    items.add(createItemForPopup(strategy, ToolbarItemType.FAVORITE));
                }
            }
            // Read-only mode keeps download, share, favorite and copy but drops delete and move.
            if (!isReadOnlyMode) {
                items.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
                items.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
            }
            items.add(createItemForPopup(strategy, ToolbarItemType.COPY));
        }
        items.add(createItemForPopup(strategy, isSelectedAll ? ToolbarItemType.DESELECT_ALL : ToolbarItemType.SELECT_ALL));
        strategy.setToolbarItems(items);
        return strategy;
    }

    /**
     * Returns false at the first file not in favorites. An empty list returns true, which yields
     * the remove entry.
     */
    private static boolean isAllFilesInFavorites(List<FileInfo> files, IFavoritesController favoritesController) {
        for (FileInfo fileInfo : files) {
            if (!favoritesController.isInFavorites(fileInfo)) {
                return false;
            }
        }
        return true;
    }

    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForPopup(CABConfigurationStrategy strategy, ToolbarItemType type) {
        return CABConfigurationStrategy.createItemForPopup(strategy, type);
    }

    private ToolbarItem createItemForToolbar(CABConfigurationStrategy strategy, ToolbarItemType type) {
        return CABConfigurationStrategy.createItemForToolbar(strategy, type);
    }

    private List<ToolbarItem> createItemsForNoUserKeyImportedCase(boolean isSelectedAll, boolean isInProcessing, CABConfigurationStrategy strategy) {
        List<ToolbarItem> items = new ArrayList<>();
        if (!isInProcessing) {
            // In this reduced list delete is a toolbar item rather than a popup entry, and it is
            // the only action besides the selection toggle.
            items.add(createItemForToolbar(strategy, ToolbarItemType.DELETE));
        }
        if (isSelectedAll) {
            items.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
        } else {
            items.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
        }
        return items;
    }
}
