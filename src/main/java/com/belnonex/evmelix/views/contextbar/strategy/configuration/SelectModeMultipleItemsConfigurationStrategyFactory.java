/*
 * Builds the contextual action bar configuration for a selection of several items. create starts
 * from the common select-mode strategy and then picks one of two toolbar lists. The reduced list
 * holds only delete and select/deselect-all, and is used when no encryption key exists and a
 * top-level encrypted folder is selected. The full list is used otherwise, and within it
 * encryption and favorites checks disable or leave out single actions. Whichever list is chosen is
 * stored with setToolbarItems before the strategy is returned.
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

public class SelectModeMultipleItemsConfigurationStrategyFactory {

    /**
     * totalItemCount is compared with items.size() to choose between SELECT_ALL and DESELECT_ALL,
     * while encryptedCustomLocationsCount gates only the favorites toggle.
     */
    public ICABConfigurationStrategy create(List<FileInfo> items, int itemRemained, int encryptedCustomLocationsCount, int totalItemCount,
                                            IFavoritesController favoritesController,
                                            IFileInfoDecorator fileInfoDecorator,
                                            ClipboardProcessingPredicate clipboardProcessingPredicate, EncryptionManager encryptionManager) {

        CABConfigurationStrategy cabConfigurationStrategy = getSelectModeCommonConfigurationStrategy();

        // Computed once up front because both the reduced branch and the full branch rely on it.
        boolean isAnyItemCopyingOrMoving = Stream.of(items).anyMatch(clipboardProcessingPredicate::satisfied);

        // Compares sizes only, not which items they are: with 5 selected out of totalItemCount 5
        // the bar offers DESELECT_ALL, and with 4 of 5 it offers SELECT_ALL.
        boolean wasSelectAllButtonClicked = items.size() == totalItemCount;

        // Early return: with no imported key, a single top-level encrypted folder anywhere in the
        // selection limits the whole bar to the reduced list. The key check comes first, so the
        // item stream is scanned only when no key exists.
        if(!encryptionManager.hasAtLeastOneKey() && Stream.of(items).anyMatch(fileInfoDecorator::isTopLevelEncryptedFolder)){
            List<ToolbarItem> toolbarItems = createItemsForNoUserKeyImportedCase(wasSelectAllButtonClicked, isAnyItemCopyingOrMoving, cabConfigurationStrategy);
            cabConfigurationStrategy.setToolbarItems(toolbarItems);
            return cabConfigurationStrategy;
        }

        List<ToolbarItem> toolbarItems = new ArrayList<>();
        // While any selected item is being copied or moved, every action is skipped except the
        // select/deselect-all entry added below.
        if (!isAnyItemCopyingOrMoving) {

            // Only directories count here, so a selection holding encrypted files but no encrypted
            // folder leaves download active.
            boolean anyItemIsEncrypted = Stream.of(items).anyMatch(item -> item.isDirectory() && fileInfoDecorator.isEncryptedFolder(item));

            ToolbarItem download = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.DOWNLOAD);
            if (anyItemIsEncrypted) {
                download.setIsActive(false);
            }
            toolbarItems.add(download);
            // For multiple items, share is always added inside this branch but always set
            // inactive.
            ToolbarItem socialShare = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.SOCIAL_SHARE);
            socialShare.setIsActive(false);
            toolbarItems.add(socialShare);

            // The favorite toggle appears only when the count is exactly 0; any positive count
            // hides both FAVORITE and REMOVE_FROM_FAVORITE.
            if (encryptedCustomLocationsCount == 0) {
                // REMOVE_FROM_FAVORITE needs every item to be a favorite; a single non-favorite
                // among them switches the entry to FAVORITE.
                if (isAllFilesInFavorites(items, favoritesController)) {
                    toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
                } else {
                    toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.FAVORITE));

                }
            }

            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.MOVE));

            // COPY is left out only when the selection holds encrypted items and the decorator
            // finds no encrypted root folder among them.
            if (!containsEncryptedFilesAndIsNotRootEncryptedFolder(items, fileInfoDecorator)) {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.COPY));
            }
        }

        // Always appended last, so while items are copying or moving it is the only entry in the
        // bar.
        ToolbarItem selectDeselectAll = createItemForPopup(cabConfigurationStrategy, wasSelectAllButtonClicked ? ToolbarItemType.DESELECT_ALL : ToolbarItemType.SELECT_ALL);
        toolbarItems.add(selectDeselectAll);
        cabConfigurationStrategy.setToolbarItems(toolbarItems);

        return cabConfigurationStrategy;
    }

    private boolean containsEncryptedFilesAndIsNotRootEncryptedFolder(List<FileInfo> items, IFileInfoDecorator fileInfoDecorator) {
        return fileInfoDecorator.containsEncryptedItems(items) && !fileInfoDecorator.containsEncryptedRootFolder(items);
    }

    /**
     * Stops at the first non-favorite; an empty list returns true because the loop never runs.
     */
    private static boolean isAllFilesInFavorites(List<FileInfo> items, IFavoritesController favoritesController){
        for (FileInfo item : items) {
            if (!favoritesController.isInFavorites(item)) {
                return false;
            }
        }
        return true;
    }

    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        // The cast relies on the static factory returning a CABConfigurationStrategy, since
        // setToolbarItems is called on that concrete type.
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForPopup(CABConfigurationStrategy cabConfigurationStrategy, ToolbarItemType itemType) {
        return CABConfigurationStrategy.createItemForPopup(cabConfigurationStrategy, itemType);
    }


    private ToolbarItem createItemForToolbar(CABConfigurationStrategy cabConfigurationStrategy, ToolbarItemType itemType) {
        return CABConfigurationStrategy.createItemForToolbar(cabConfigurationStrategy, itemType);
    }

    /**
     * Here DELETE is created as a toolbar item rather than a popup item, and it is the only action
     * besides select/deselect-all. It is dropped while items are copying or moving.
     */
    private List<ToolbarItem> createItemsForNoUserKeyImportedCase(boolean isSelectAllActive, boolean isAnyItemCopyingOrMoving, CABConfigurationStrategy cabConfigurationStrategy) {
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        if (!isAnyItemCopyingOrMoving) {
            ToolbarItem deleteItem = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.DELETE);
            toolbarItems.add(deleteItem);
        }
        if(isSelectAllActive){
            ToolbarItem deselectDeselectAll = createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DESELECT_ALL);
            toolbarItems.add(deselectDeselectAll);
        }
        else {
            ToolbarItem selectDeselectAll = createItemForPopup(cabConfigurationStrategy, ToolbarItemType.SELECT_ALL);
            toolbarItems.add(selectDeselectAll);
        }
        return toolbarItems;
    }
}
