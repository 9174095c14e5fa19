/*
 * Builds the picture viewer's item set in two variants: one with a slideshow start or stop entry
 * and one without. Both public create methods start from the common select-mode strategy. For a
 * FILES source they delegate to a private list builder, which offers only picture info while the
 * file is being processed by the clipboard. Other sources get a short fixed list instead. The list
 * is stored on the strategy before it is returned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.pictureviewer.PictureSourceType;
import com.belnonex.evmelix.picture_viewer.loadablepreview.SlideshowState;

import java.util.ArrayList;
import java.util.List;

public class PictureViewerConfigurationStrategyFactory {
    /**
     * Items come in this order: download, delete, share, favorite toggle, slideshow toggle, rotate
     * left, rotate right, info. Each is dropped where its condition fails. For example, a writable
     * file outside a special folder and not in processing gives eight items, while a file in
     * processing gives only the info entry.
     */
    private List<ToolbarItem> createOptionItemsForSlideshowMode(SlideshowState slideshowState, boolean isInFavorites, FileInfo fileInfo, boolean isSpecialFolder, boolean chromecastConnected, boolean isReadOnlyMode, ClipboardProcessingPredicate clipboardProcessingPredicate, CABConfigurationStrategy cabConfigurationStrategy) {
        boolean isInProcessing = isFileInProcessing(fileInfo, clipboardProcessingPredicate);
        List<ToolbarItem> items = new ArrayList<>();
        if (!isInProcessing) {
            ToolbarItem chromecastItem = ToolbarItem.createItemForToolbar(ToolbarItemType.CHROMECAST, cabConfigurationStrategy.getImageMapper().findImageResId(ToolbarItemType.CHROMECAST), new ChromeCastToolbarItemViewFactory());
            chromecastItem.setIsActive(chromecastConnected);
            items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DOWNLOAD));
            if (!isReadOnlyMode) {
                items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DELETE));
            }
            if (!isSpecialFolder) {
                // Share goes to the toolbar, unlike its neighbours, which go to the popup.
                items.add(createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.SOCIAL_SHARE));
            }
            items.add(createToggleFavoritesItem(isInFavorites, fileInfo, cabConfigurationStrategy));
            // While the slideshow is PLAYING the entry offers to stop it. Any other state,
            // including null, offers to start it.
            items.add(createItemForPopup(cabConfigurationStrategy, SlideshowState.PLAYING == slideshowState ? ToolbarItemType.STOP_SLIDESHOW : ToolbarItemType.SLIDESHOW));
            // Rotation needs both a normal folder and write access.
            if (!isSpecialFolder && !isReadOnlyMode) {
                items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.ROTATE_LEFT));
                items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.ROTATE_RIGHT));
            }
        }
        items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.PICTURE_INFO));
        return items;
    }

    private boolean isFileInProcessing(FileInfo fileInfo, ClipboardProcessingPredicate clipboardProcessingPredicate) {
        // Only a RemoteFileInfo is passed to the predicate. Any other type, and null, counts as
        // not in processing.
        return (fileInfo instanceof RemoteFileInfo) && clipboardProcessingPredicate.satisfied((RemoteFileInfo) fileInfo);
    }

    /**
     * This variant takes a slideshow state; the seven-argument create further down leaves out the
     * slideshow entry.
     */
    public ICABConfigurationStrategy create(SlideshowState slideshowState, boolean isInFavorites, FileInfo fileInfo, PictureSourceType pictureSourceType, boolean isSpecialFolder, boolean chromecastConnected, boolean isReadOnlyMode, ClipboardProcessingPredicate clipboardProcessingPredicate) {
        CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> items = new ArrayList<>();
        // This is a type test on the source, so any subtype of FILES takes this branch too.
        if (pictureSourceType instanceof PictureSourceType.FILES) {
            items = createOptionItemsForSlideshowMode(slideshowState, isInFavorites, fileInfo, isSpecialFolder, chromecastConnected, isReadOnlyMode, clipboardProcessingPredicate, strategy);
        } else {
            // For other sources the list is the slideshow toggle, then delete unless read-only,
            // then download, all as popup entries. Read-only mode gives two items.
            items.add(createItemForPopup(strategy, SlideshowState.PLAYING == slideshowState ? ToolbarItemType.STOP_SLIDESHOW : ToolbarItemType.SLIDESHOW));
            if (!isReadOnlyMode) {
                items.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            }
            items.add(createItemForPopup(strategy, ToolbarItemType.DOWNLOAD));
        }
        strategy.setToolbarItems(items);
        return strategy;
    }

    /**
     * Same sequence as the slideshow variant minus the slideshow entry. A writable file outside a
     * special folder and not in processing gives seven items.
     */
    private List<ToolbarItem> createOptionItemsForGeneralMode(boolean isInFavorites, FileInfo fileInfo, boolean isSpecialFolder, boolean chromecastConnected, boolean isReadOnlyMode, ClipboardProcessingPredicate clipboardProcessingPredicate, CABConfigurationStrategy cabConfigurationStrategy) {
        boolean isInProcessing = isFileInProcessing(fileInfo, clipboardProcessingPredicate);
        List<ToolbarItem> items = new ArrayList<>();
        if (!isInProcessing) {
            ToolbarItem chromecastItem = ToolbarItem.createItemForToolbar(ToolbarItemType.CHROMECAST, cabConfigurationStrategy.getImageMapper().findImageResId(ToolbarItemType.CHROMECAST), new ChromeCastToolbarItemViewFactory());
            chromecastItem.setIsActive(chromecastConnected);
            items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DOWNLOAD));
            if (!isReadOnlyMode) {
                items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.DELETE));
            }
            if (!isSpecialFolder) {
                items.add(createItemForToolbar(cabConfigurationStrategy, ToolbarItemType.SOCIAL_SHARE));
            }
            items.add(createToggleFavoritesItem(isInFavorites, fileInfo, cabConfigurationStrategy));
            if (!isSpecialFolder && !isReadOnlyMode) {
                items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.ROTATE_LEFT));
                items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.ROTATE_RIGHT));
            }
        }
        items.add(createItemForPopup(cabConfigurationStrategy, ToolbarItemType.PICTURE_INFO));
        return items;
    }

    public ICABConfigurationStrategy create(boolean isInFavorites, FileInfo fileInfo, PictureSourceType pictureSourceType, boolean isSpecialFolder, boolean chromecastConnected, boolean isReadOnlyMode, ClipboardProcessingPredicate clipboardProcessingPredicate) {
        CABConfigurationStrategy strategy = getSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> items = new ArrayList<>();
        if (pictureSourceType instanceof PictureSourceType.FILES) {
            items = createOptionItemsForGeneralMode(isInFavorites, fileInfo, isSpecialFolder, chromecastConnected, isReadOnlyMode, clipboardProcessingPredicate, strategy);
        } else {
            // Non-file sources get delete unless read-only, then download, so read-only mode
            // leaves download alone.
            if (!isReadOnlyMode) {
                items.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            }
            items.add(createItemForPopup(strategy, ToolbarItemType.DOWNLOAD));
        }
        strategy.setToolbarItems(items);
        return strategy;
    }

    private ToolbarItem createToggleFavoritesItem(boolean isInFavorites, FileInfo fileInfo, CABConfigurationStrategy cabConfigurationStrategy) {
        // A null fileInfo always yields the add-to-favorites entry, even when isInFavorites is
        // true.
        return createItemForPopup(cabConfigurationStrategy, fileInfo != null && isInFavorites ? ToolbarItemType.REMOVE_FROM_FAVORITE : ToolbarItemType.FAVORITE);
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
}
