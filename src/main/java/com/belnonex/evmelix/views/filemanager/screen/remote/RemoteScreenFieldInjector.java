package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.messaging.EventSource;
import app.messaging.UndoMessenger;

import cleanup.CleanupHelper;

import app.upload8.UploadStatusTracker;

import folder.FolderListener;

import dagger.Lazy;

/**
 * Writes each injected dependency straight into a package-visible field of the screen; nothing is
 * checked, so a null argument is stored as is and a second call overwrites the first.
 */
public abstract class RemoteScreenFieldInjector {
    public static void setFileListProvider(RemoteFolderScreen target, Lazy provider) {
        target.fileListProvider = provider;
    }

    public static void setOptionsProvider(RemoteFolderScreen target, Lazy provider) {
        target.optionsProvider = provider;
    }

    public static void setCacheProvider(RemoteFolderScreen target, Lazy provider) {
        target.cacheProvider = provider;
    }

    public static void setClientProvider(RemoteFolderScreen target, Lazy provider) {
        target.clientProvider = provider;
    }

    public static void setScreenFactory(RemoteFolderScreen target, RemoteScreenFactory screenFactory) {
        target.screenFactory = screenFactory;
    }

    public static void setUploadProvider(RemoteFolderScreen target, Lazy provider) {
        target.uploadProvider = provider;
    }

    public static void setDownloadProvider(RemoteFolderScreen target, Lazy provider) {
        target.downloadProvider = provider;
    }

    public static void setMetadataProvider(RemoteFolderScreen target, Lazy provider) {
        target.metadataProvider = provider;
    }

    public static void setSortProvider(RemoteFolderScreen target, Lazy provider) {
        target.sortProvider = provider;
    }

    public static void setPathProvider(RemoteFolderScreen target, Lazy provider) {
        target.pathProvider = provider;
    }

    public static void setSelectionProvider(RemoteFolderScreen target, Lazy provider) {
        target.selectionProvider = provider;
    }

    public static void setDialogFactory(RemoteFolderScreen target, EventSource dialogFactory) {
        target.dialogFactory = dialogFactory;
    }

    /**
     * The request provider lands in the field named loadingProvider, so a search for
     * requestProvider on the screen finds nothing.
     */
    public static void setRequestProvider(RemoteFolderScreen target, UndoMessenger requestProvider) {
        target.loadingProvider = requestProvider;
    }

    public static void setTitleProvider(RemoteFolderScreen target, Lazy provider) {
        target.titleProvider = provider;
    }

    public static void setSearchProvider(RemoteFolderScreen target, Lazy provider) {
        target.searchProvider = provider;
    }

    public static void setListener(RemoteFolderScreen target, CleanupHelper listener) {
        target.listener = listener;
    }

    public static void setLoaderProvider(RemoteFolderScreen target, Lazy provider) {
        target.loaderProvider = provider;
    }

    public static void setFolderListener(RemoteFolderScreen target, FolderListener folderListener) {
        target.folderListener = folderListener;
    }

    /**
     * The preference source is stored in cacheDestination; the parameter name and the field name
     * differ on purpose of the wiring, so keep both when renaming.
     */
    public static void setPreferenceSource(RemoteFolderScreen target, UploadStatusTracker preferenceSource) {
        target.cacheDestination = preferenceSource;
    }

    public static void setFilterProvider(RemoteFolderScreen target, Lazy provider) {
        target.filterProvider = provider;
    }

    public static void setReadProvider(RemoteFolderScreen target, Lazy provider) {
        target.readProvider = provider;
    }
}
