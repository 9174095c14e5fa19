/*
 * Chooses and builds the contextual action bar configuration for items selected in search results.
 * create dispatches on the size of the selection. One item goes to a folder, picture or
 * generic-file builder; several items go to a multi-item builder after the folders are counted; an
 * empty selection gets the bare shared strategy. Each builder starts from the shared select-mode
 * strategy, adds toolbar and popup items in a fixed order and stores them with setToolbarItems.
 * The injected decorator, favorites controller and path helpers are shared by all builders and
 * drive the encryption, favorite and header decisions.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.popup_header.PopupHeaderBundle;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchCABConfigurationStrategyFactory {
    /**
     * Answers encryption questions about a FileInfo and is also passed into each
     * EncryptedRemoteFilePathPredicate.
     */
    private final IFileInfoDecorator fileInfoDecorator;
    private final IFavoritesController favoritesController;
    /**
     * Combined with the decorator to build the encrypted-path predicate for folders and generic
     * files.
     */
    private final EvmelixPathUtils evmelixPathUtils;
    /**
     * Used here only to resolve the root folder name shown in the single-item popup header.
     */
    private final EvmelixPathProvider evmelixPathProvider;

    @Inject
    public SearchCABConfigurationStrategyFactory(IFileInfoDecorator fileInfoDecorator,
                                                 IFavoritesController favoritesController,
                                                 EvmelixPathUtils evmelixPathUtils,
                                                 EvmelixPathProvider evmelixPathProvider) {
        this.fileInfoDecorator = fileInfoDecorator;
        this.favoritesController = favoritesController;
        this.evmelixPathUtils = evmelixPathUtils;
        this.evmelixPathProvider = evmelixPathProvider;
    }

    /**
     * itemsAmount is compared with 1 by the single-item builders, and with the selection size by
     * the multi-item builder, to choose between DESELECT_ALL and SELECT_ALL.
     */
    public ICABConfigurationStrategy create(Context context, List<FileInfo> selectedItems, int itemsAmount, boolean isReadOnly) {
        ICABConfigurationStrategy strategy;
        if (selectedItems.size() == 1) {
            strategy = createSelectModeSingleFileSearchConfigurationStrategy(context, selectedItems.get(0), itemsAmount, isReadOnly);
        } else if (selectedItems.size() > 1) {
            // Folders are counted so that the multi-item builder can drop the favorite entries
            // when any folder is selected; for example, two files and one folder give 1.
            int numberOfFolders = 0;
            for (FileInfo selectedItem : selectedItems) {
                if (selectedItem.isDirectory()) {
                    numberOfFolders++;
                }
            }
            strategy = createSelectModeMultipleItemsConfigurationStrategy(selectedItems, numberOfFolders, itemsAmount, favoritesController, isReadOnly);
        } else {
            // With no selection, the common strategy is returned without any setToolbarItems call
            // from this class and without a popup header.
            strategy = CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
        }
        return strategy;
    }

    /**
     * Only this single-item path sets a popup header; the multi-item path leaves it unset.
     */
    private ICABConfigurationStrategy createSelectModeSingleFileSearchConfigurationStrategy(Context context, FileInfo selectedItem, int itemsAmount, boolean isReadOnly) {
        CABConfigurationStrategy strategy;
        // Directories are checked first, so a folder is never tested for image content; other
        // items split into pictures and other files by FileProcessingManager.isImageContent.
        if (selectedItem.isDirectory()) {
            // A fresh path predicate is built on each call from the injected decorator and path
            // utils.
            strategy = (CABConfigurationStrategy) createSelectModeSingleFolderConfigurationStrategy(selectedItem, itemsAmount, isReadOnly,
                    (new EncryptedRemoteFilePathPredicate(fileInfoDecorator, evmelixPathUtils)));
        } else {
            if(FileProcessingManager.isImageContent(selectedItem)) {
                strategy = (CABConfigurationStrategy) createSelectModeSinglePictureConfigurationStrategy(selectedItem, itemsAmount, favoritesController, fileInfoDecorator.isFileContentEncrypted(selectedItem), isReadOnly);
            } else {
                strategy = createSelectModeSingleFileConfigurationStrategy(selectedItem, itemsAmount, favoritesController, fileInfoDecorator.isFileContentEncrypted(selectedItem), isReadOnly,
                        new EncryptedRemoteFilePathPredicate(fileInfoDecorator, evmelixPathUtils));
            }
        }
        // The header pairs the item's decoded name with the name of the root folder that its full
        // path belongs to, resolved through the Android context and the path provider.
        strategy.setPopupHeaderBundle(new PopupHeaderBundle(selectedItem.getDecodedName(), EvmeLixSpecificStringUtils.getRootFolderNameForPath(context, selectedItem.getFullPath(), evmelixPathProvider)));
        return strategy;
    }

    /**
     * Folder actions: there are no OPEN_WITH or favorite entries, and COPY is present regardless
     * of encryption.
     */
    private ICABConfigurationStrategy createSelectModeSingleFolderConfigurationStrategy(FileInfo selectedItem, int itemsAmount, boolean isReadOnly,
                                                                                        Predicate<String> encryptedPathPredicate) {
        final CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        boolean isFileContentEncrypted = fileInfoDecorator.isFileContentEncrypted(selectedItem);

        final ToolbarItem downloadItem = createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD);
        final ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
        // Download and share stay in the list but go inactive if the folder content is encrypted
        // or its full path satisfies the predicate; the predicate is not consulted when the
        // content check is already true.
        if(isFileContentEncrypted || encryptedPathPredicate.satisfied(selectedItem.getFullPath())) {
            downloadItem.setIsActive(false);
            shareItem.setIsActive(false);
        }
        toolbarItems.add(downloadItem);
        toolbarItems.add(shareItem);
        if (!isReadOnly) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.RENAME));
        }
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.COPY));
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.INFO));
        // Same rule as the other single-item builders: an itemsAmount of 1 gives DESELECT_ALL, and
        // anything else gives SELECT_ALL.
        if (itemsAmount == 1) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
        }
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    /**
     * Picture actions: download is always active and only share reacts to encryption; unlike the
     * folder and file builders, no path predicate is consulted.
     */
    private ICABConfigurationStrategy createSelectModeSinglePictureConfigurationStrategy(FileInfo selectedItem,
                                                                                         int selectedItemsPosition,
                                                                                         IFavoritesController favoritesController,
                                                                                         boolean isFileContentEncrypted,
                                                                                         boolean isReadOnly) {
        final CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        toolbarItems.add(createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD));

        final ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
        if(isFileContentEncrypted) {
            shareItem.setIsActive(false);
        }
        toolbarItems.add(shareItem);

        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.OPEN_WITH));
        // isInFavorites picks exactly one of the two favorite entries.
        if (favoritesController.isInFavorites(selectedItem)) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
        } else {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.FAVORITE));
        }
        if (!isReadOnly) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.RENAME));
        }
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.COPY));
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.INFO));
        if (selectedItemsPosition == 1) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
        }
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    /**
     * Generic file actions, in the same order as the picture builder but with extra encryption
     * checks on download and share.
     */
    private CABConfigurationStrategy createSelectModeSingleFileConfigurationStrategy(FileInfo selectedItem,
                                                                                     int selectedItemsPosition,
                                                                                     IFavoritesController favoritesController,
                                                                                     boolean isFileContentEncrypted,
                                                                                     boolean isReadOnly,
                                                                                     Predicate<String> encryptedPathEvmelixUtilsPredicate) {
        final CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        final ToolbarItem downloadItem = createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD);
        // Download is disabled only when the content is encrypted and the item is also a
        // directory; an encrypted plain file keeps download active.
        if (isFileContentEncrypted && selectedItem.isDirectory()) {
            downloadItem.setIsActive(false);
        }
        toolbarItems.add(downloadItem);

        final ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
        // Share is disabled by encrypted content or by an encrypted remote path; for example, an
        // unencrypted file whose full path satisfies the predicate loses share but keeps download.
        if(isFileContentEncrypted || encryptedPathEvmelixUtilsPredicate.satisfied(selectedItem.getFullPath())) {
            shareItem.setIsActive(false);
        }
        toolbarItems.add(shareItem);

        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.OPEN_WITH));
        if (favoritesController.isInFavorites(selectedItem)) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
        } else {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.FAVORITE));
        }
        if (!isReadOnly) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.RENAME));
        }
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.COPY));
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.INFO));
        if (selectedItemsPosition == 1) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
        }
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    /**
     * Multi-selection actions: share is inactive, and OPEN_WITH, RENAME and INFO are not offered.
     */
    private ICABConfigurationStrategy createSelectModeMultipleItemsConfigurationStrategy(List<FileInfo> selectedItems,
                                                                                         int foldersAmount,
                                                                                         int selectedItemsPosition,
                                                                                         IFavoritesController favoritesController,
                                                                                         boolean isReadOnly) {
        final CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        toolbarItems.add(createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD));

        final ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
        shareItem.setIsActive(false);
        toolbarItems.add(shareItem);

        // Favorite entries appear only when foldersAmount is 0, and REMOVE_FROM_FAVORITE is chosen
        // only if every selected item is already a favorite.
        if (foldersAmount == 0) {
            if (isAllFilesInFavorites(selectedItems, favoritesController)) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
            } else {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.FAVORITE));
            }
        }
        // Read-only selections still get COPY below, but lose DELETE and MOVE.
        if (!isReadOnly) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
        }
        toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.COPY));
        // DESELECT_ALL is offered when the selection size equals selectedItemsPosition, which
        // create passes in from itemsAmount; for example, 3 selected of 3 gives DESELECT_ALL and 3
        // of 5 gives SELECT_ALL.
        final ToolbarItemType itemForOthersType = (selectedItems.size() == selectedItemsPosition)
                ? ToolbarItemType.DESELECT_ALL : ToolbarItemType.SELECT_ALL;

        toolbarItems.add(createItemForPopup(strategy, itemForOthersType));
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    /**
     * Stops at the first item not in favorites and returns false; an empty list returns true,
     * though create reaches this only with two or more items.
     */
    private static boolean isAllFilesInFavorites(List<FileInfo> selectedItems, IFavoritesController favoritesController) {
        for (FileInfo selectedItem : selectedItems) {
            if (!favoritesController.isInFavorites(selectedItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Casts the shared strategy to its concrete type so that the builders can set items and
     * headers; another implementation would throw ClassCastException.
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
