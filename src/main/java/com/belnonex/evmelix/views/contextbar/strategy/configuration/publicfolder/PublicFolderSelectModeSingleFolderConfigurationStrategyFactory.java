/*
 * Builds the action bar configuration for one folder selected inside a public folder. A top-level
 * encrypted folder with no imported key gets a reduced bar of delete and select/deselect-all. Any
 * other folder gets download and share buttons, write actions, copy, info and select/deselect-all.
 * Download and share are created, and may be disabled, before the copy/move check, but they are
 * added to the list only when the folder is not being copied or moved. The list is set on a new
 * common select-mode strategy, which is returned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration.publicfolder;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublicFolderSelectModeSingleFolderConfigurationStrategyFactory {

    /**
     * No favorites controller is taken, so a folder never gets a favorite toggle or OPEN_WITH in
     * this bar.
     */
    public ICABConfigurationStrategy create(FileInfo folder, int itemRemained, boolean isReadOnly,
                                            boolean isShareRestricted, IFileInfoDecorator fileInfoDecorator,
                                            Predicate<String> encryptionFolderPathPredicate,
                                            ClipboardProcessingPredicate clipboardPredicate,
                                            Predicate<String> embeddedFolderPathPredicate, EncryptionManager encryptionManager) {

        CABConfigurationStrategy cabConfigurationStrategy = getSelectModeCommonConfigurationStrategy();

        // Evaluated before the key check because the reduced bar also drops DELETE while the
        // folder is copying or moving.
        boolean isCopyingOrMoving = clipboardPredicate.satisfied(folder);

        // The decorator check runs first, so hasAtLeastOneKey is called only for top-level
        // encrypted folders.
        if(fileInfoDecorator.isTopLevelEncryptedFolder(folder) && !encryptionManager.hasAtLeastOneKey()){
            List<ToolbarItem> toolbarItems = createItemsForNoUserKeyImportedCase(itemRemained, isCopyingOrMoving, cabConfigurationStrategy);
            cabConfigurationStrategy.setToolbarItems(toolbarItems);
            return cabConfigurationStrategy;
        }

        List<ToolbarItem> toolbarItems = new ArrayList<>();
        ToolbarItem downloadItem = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.DOWNLOAD);

        ToolbarItem socialShareItem = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.SOCIAL_SHARE);
        // Unlike the single-file bar, a restriction disables download for every folder, and a full
        // path matching the encrypted-folder predicate disables both download and share.
        if(isShareRestricted || encryptionFolderPathPredicate.satisfied(folder.getFullPath())){
            downloadItem.setIsActive(false);
            socialShareItem.setIsActive(false);
        }

        // While copying or moving, the prepared download and share items are discarded, and only
        // INFO and select/deselect-all remain.
        if (!isCopyingOrMoving) {
            toolbarItems.add(downloadItem);

            toolbarItems.add(socialShareItem);

            // Read-only removes DELETE, MOVE and RENAME together, and leaves COPY subject only to
            // the encryption check.
            if(!isReadOnly) {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DELETE));
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.MOVE));

                // Example: a folder under an encrypted-folder path gets RENAME only if the
                // decorator reports its content as encrypted; a path matching neither predicate
                // always gets it.
                if ((!embeddedFolderPathPredicate.satisfied(folder.getPath()) && !encryptionFolderPathPredicate.satisfied(folder.getPath()))
                        || fileInfoDecorator.isFileContentEncrypted(folder)) { // rename only outside embedded and encrypted folder paths, or for folders with encrypted content
                    toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.RENAME));
                }
            }

            // COPY is left out for encrypted content that is not an encrypted root folder; an
            // encrypted root folder itself keeps COPY.
            if(!containsEncryptedFilesAndIsNotRootEncryptedFolder(Collections.singletonList(folder), fileInfoDecorator)) {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.COPY));
            }
        }
        // Added in every case except the reduced no-key bar, which has no INFO entry.
        toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.INFO));
        // A value of 1 gives DESELECT_ALL; any other value gives SELECT_ALL.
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

    /**
     * True only when the decorator finds encrypted items and no encrypted root folder in the
     * one-element list.
     */
    private static boolean containsEncryptedFilesAndIsNotRootEncryptedFolder(List<FileInfo> items, IFileInfoDecorator fileInfoDecorator) {
        return fileInfoDecorator.containsEncryptedItems(items) && !fileInfoDecorator.containsEncryptedRootFolder(items);
    }

    /**
     * In this reduced bar DELETE is a toolbar button rather than a popup item, and download,
     * share, rename, copy and INFO are all absent.
     */
    private List<ToolbarItem> createItemsForNoUserKeyImportedCase(int itemRemained, boolean isCopyingOrMoving, CABConfigurationStrategy cabConfigurationStrategy){
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        if (!isCopyingOrMoving) {
            ToolbarItem deleteItem = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.DELETE);
            toolbarItems.add(deleteItem);
        }
        if (itemRemained == 1) {
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.SELECT_ALL));
        }
        return toolbarItems;
    }
}
