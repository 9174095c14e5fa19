/*
 * Builds the contextual action bar configuration for one selected picture in a public folder.
 * create starts from the shared select-mode strategy and fills a list of items in the order of its
 * add calls. It then hands that list to the strategy in one setToolbarItems call and returns the
 * strategy. The clipboard predicate decides whether any file actions appear at all; read-only
 * state, encryption and favorite membership then trim or adjust the rest.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublicFolderSelectModeSinglePictureConfigurationStrategyFactory {
    public ICABConfigurationStrategy create(FileInfo fileInfo,
                                            int selectedCount,
                                            IFavoritesController favoritesController,
                                            boolean isFileContentEncrypted,
                                            boolean isReadOnly,
                                            IFileInfoDecorator encryptedFileHelper,
                                            ClipboardProcessingPredicate predicate) {
        final CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        // When the predicate holds for the file, every file action is skipped, and the list ends
        // up with only INFO and one of the select-all pair.
        if (!predicate.satisfied(fileInfo)) {
            toolbarItems.add(createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD));
            final ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
            // Encrypted content keeps the share entry in the list but marks it inactive, so its
            // slot stays while the action cannot be used.
            if(isFileContentEncrypted) {
                shareItem.setIsActive(false);
            }
            toolbarItems.add(shareItem);
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.OPEN_WITH));
            // Exactly one of the two favorite entries is added, chosen by the file's current
            // favorite state.
            if (favoritesController.isInFavorites(fileInfo)) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
            } else {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.FAVORITE));
            }
            if (!isReadOnly) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.RENAME));
            }
            // COPY is left out only when the one-item list holds encrypted items and no encrypted
            // root folder; an encrypted root folder, or no encryption at all, keeps COPY.
            if(! containsEncryptedFilesAndIsNotRootEncryptedFolder(Collections.singletonList(fileInfo), encryptedFileHelper)) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.COPY));
            }
        }
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.INFO));
        // A selectedCount of 1 offers DESELECT_ALL; any other count, including 0, offers
        // SELECT_ALL.
        if (selectedCount == 1) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
        }
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    /**
     * Both decorator checks run on the same list, and the root-folder check runs only when the
     * first check is true, because && short-circuits.
     */
    private static boolean containsEncryptedFilesAndIsNotRootEncryptedFolder(List<FileInfo> list, IFileInfoDecorator decorator) {
        return decorator.containsEncryptedItems(list) && !decorator.containsEncryptedRootFolder(list);
    }

    /**
     * Casts the interface result to the concrete strategy type that the static item factories
     * take; any other implementation would throw ClassCastException here.
     */
    private CABConfigurationStrategy getSelectModeCommonConfigurationStrategy() {
        return (CABConfigurationStrategy) CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private ToolbarItem createItemForPopup(CABConfigurationStrategy strategy, ToolbarItemType toolbarItemType) {
        return CABConfigurationStrategy.createItemForPopup(strategy, toolbarItemType);
    }

    private ToolbarItem createItemForToolbar(CABConfigurationStrategy strategy, ToolbarItemType toolbarItemType) {
        return CABConfigurationStrategy.createItemForToolbar(strategy, toolbarItemType);
    }
}
