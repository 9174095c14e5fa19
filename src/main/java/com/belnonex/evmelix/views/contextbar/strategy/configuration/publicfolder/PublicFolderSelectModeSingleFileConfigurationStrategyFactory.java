/*
 * Builds the action bar configuration for one file selected inside a public folder. While the file
 * is being copied or moved, only INFO and select/deselect-all are added. Otherwise the bar starts
 * with download and share buttons, then adds open-with and a favorite toggle. It follows with
 * write actions gated by isReadOnly and the folder-path predicates, and a copy entry gated by
 * encryption checks. The list replaces the items of a new common select-mode strategy, which is
 * returned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration.publicfolder;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublicFolderSelectModeSingleFileConfigurationStrategyFactory {


    /**
     * encryptionFolderPathPredicate is tested against getFullPath for sharing but against getPath
     * for renaming. embeddedFolderPathPredicate is tested only against getPath.
     */
    public ICABConfigurationStrategy create(FileInfo fileInfo, int itemRemained, IFavoritesController favoritesController, IFileInfoDecorator fileInfoDecorator,
                                            boolean isShareRestricted, boolean isReadOnly, Predicate<String> encryptionFolderPathPredicate,
                                            ClipboardProcessingPredicate clipboardPredicate, Predicate<String> embeddedFolderPathPredicate) {

        boolean isCopyingOrMoving = clipboardPredicate.satisfied(fileInfo);

        CABConfigurationStrategy cabConfigurationStrategy = getSelectModeCommonConfigurationStrategy();

        List<ToolbarItem> toolbarItems = new ArrayList<>();
        if (!isCopyingOrMoving) {
            ToolbarItem downloadItem = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.DOWNLOAD);
            // Download is disabled only for a restricted directory; a restricted plain file can
            // still be downloaded.
            if (isShareRestricted && fileInfo.isDirectory()) {
                downloadItem.setIsActive(false);
            }
            toolbarItems.add(downloadItem);
            ToolbarItem socialShareItem = createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.SOCIAL_SHARE);


            // Share is disabled if sharing is restricted or if the full path matches the
            // encrypted-folder predicate, even for an unrestricted file.
            if (isShareRestricted || encryptionFolderPathPredicate.satisfied(fileInfo.getFullPath())) {
                socialShareItem.setIsActive(false);
            }
            toolbarItems.add(socialShareItem);
            toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.OPEN_WITH));

            // The favorite toggle is offered even in read-only folders, because it sits outside
            // the isReadOnly block.
            if (favoritesController.isInFavorites(fileInfo)) {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
            } else {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.FAVORITE));
            }

            // Read-only removes DELETE, MOVE and RENAME together, but leaves COPY, the favorite
            // toggle and INFO.
            if(!isReadOnly){
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DELETE));
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.MOVE));

                // Example: a file whose path matches the embedded-folder predicate gets RENAME
                // only if the decorator reports its content as encrypted; a path matching neither
                // predicate always gets RENAME.
                if((!embeddedFolderPathPredicate.satisfied(fileInfo.getPath()) && !encryptionFolderPathPredicate.satisfied(fileInfo.getPath()))
                        || fileInfoDecorator.isFileContentEncrypted(fileInfo)){ // rename only outside embedded and encrypted folder paths, or for files with encrypted content
                    toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.RENAME));
                }
            }

            // Wrapping the file in a singleton list lets the list-based decorator checks run on
            // one file.
            if(!containsEncryptedFilesAndIsNotRootEncryptedFolder(Collections.singletonList(fileInfo), fileInfoDecorator)) {
                toolbarItems.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.COPY));
            }
        }
        // INFO is added even while copying or moving, because it sits outside the clipboard check.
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

    /**
     * True when the decorator finds encrypted items and no encrypted root folder, so an encrypted
     * root folder keeps COPY available.
     */
    private static boolean containsEncryptedFilesAndIsNotRootEncryptedFolder(List<FileInfo> items, IFileInfoDecorator fileInfoDecorator) {
        return fileInfoDecorator.containsEncryptedItems(items) && !fileInfoDecorator.containsEncryptedRootFolder(items);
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
