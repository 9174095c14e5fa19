/*
 * Static setters that assign EntityItemView's collaborator fields from outside the class, one
 * field per method, using package access. Some of these fields are dereferenced without a null
 * check: selectionState in updateViews, and itemStateManager and fileRepository in
 * onAttachedToWindow. These need assigning before the view is bound or attached. The thumbnail
 * cache, settings manager and file-status resolver are read only when a thumbnail loader is built.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import app.di.providers2.FavoriteChecker;
import app.filetype2.FileTypeResolver;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.remote.api.RemoteFileService;
import app.service2.ServiceRequester;
import app.sharelinks.ShareLinkPresenter;
import app.sharelinks.RenmeBexPresenter;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class EntityItemViewInjector {

    public static void setShareService(EntityItemView view, FavoriteChecker fileRequester) {
        view.shareService = fileRequester;
    }
    public static void setFileRepository(EntityItemView view, RemoteFileService fileRequester) {
        view.fileRepository = fileRequester;
    }

    public static void setProgressService(EntityItemView view, ServiceRequester progressService) {
        view.progressService = progressService;
    }

    public static void setFileStatusService(EntityItemView view, FileTypeResolver fileStatusService) {
        view.fileStatusService = fileStatusService;
    }

    public static void setThumbnailCache(EntityItemView view, BitmapLoadTaskFactory thumbnailCache) {
        view.thumbnailCache = thumbnailCache;
    }

    public static void setSettingsManager(EntityItemView view, PreferenceSettingsManager settingsManager) {
        view.settingsManager = settingsManager;
    }

    public static void setItemStateManager(EntityItemView view, ShareLinkPresenter itemStateManager) {
        view.itemStateManager = itemStateManager;
    }

    public static void setSelectionState(EntityItemView view, RenmeBexPresenter selectionState) {
        view.selectionState = selectionState;
    }
}
