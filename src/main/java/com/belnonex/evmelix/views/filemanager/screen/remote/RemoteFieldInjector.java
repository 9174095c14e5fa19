/*
 * Static setters that store each injected dependency of RemoteFolderScreen2 in its package-visible
 * field, with one setter per field. They only assign the reference and do no checks, so a null
 * argument leaves that field null for the screen.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import cast.player.CastPlayer;

import settings.keys.PathProvider;

import availability.NetworkAvailability;

import app.filter7.ConfigProvider;

import app.injection.UploadHandler;

import app.lifecycle2.Transformer;

import app.messages.BuilderProvider;

import app.service2.ServiceRequester;

import app.upload8.UploadStatusTracker;

import app.upload5.UploadMessageManager;

import cleanup.CleanupHelper;

import dagger.Lazy;

/**
 * Being abstract with only static members, the class is never instantiated; its setters are called
 * on an existing screen.
 */
public abstract class RemoteFieldInjector {
    public static void setSortModel(RemoteFolderScreen2 owner, CastPlayer service) {
        owner.sortModel = service;
    }

    public static void setPathPolicy(RemoteFolderScreen2 owner, ConfigProvider serviceProvider) {
        owner.pathPolicy = serviceProvider;
    }

    public static void setServiceProvider(RemoteFolderScreen2 owner, ServiceRequester searchNavigator) {
        owner.serviceProvider = searchNavigator;
    }

    public static void setTaskLauncher(RemoteFolderScreen2 owner, RemoteScreenFactory dialogFactory) {
        owner.taskLauncher = dialogFactory;
    }

    public static void setPathTransformer(RemoteFolderScreen2 owner, Transformer directoryProvider) {
        owner.pathTransformer = directoryProvider;
    }

    public static void setSnackbarFactory(RemoteFolderScreen2 owner, BuilderProvider scanToFileProvider) {
        owner.snackbarFactory = scanToFileProvider;
    }

    /**
     * createAllowed decides whether the new-folder dialog opens, while cameraEnabled and
     * scanEnabled must both be available for canCreateFiles to pass.
     */
    public static void setCreateAllowed(RemoteFolderScreen2 owner, NetworkAvailability cameraController) {
        owner.createAllowed = cameraController;
    }

    public static void setSearchConfig(RemoteFolderScreen2 owner, PathProvider shareActionProvider) {
        owner.searchConfig = shareActionProvider;
    }

    public static void setCameraEnabled(RemoteFolderScreen2 owner, NetworkAvailability swipeRefreshHandler) {
        owner.cameraEnabled = swipeRefreshHandler;
    }

    public static void setScanEnabled(RemoteFolderScreen2 owner, NetworkAvailability widgetHandler) {
        owner.scanEnabled = widgetHandler;
    }

    /**
     * The screen hands this helper to the selection manager as its listener right after injection,
     * so it must be set by then.
     */
    public static void setSwipeRefreshHandler(RemoteFolderScreen2 owner, CleanupHelper shortcutHandler) {
        owner.swipeRefreshHandler = shortcutHandler;
    }

    public static void setDialogFactory(RemoteFolderScreen2 owner, UploadHandler fileStatePersister) {
        owner.dialogFactory = fileStatePersister;
    }

    public static void setFileObserver(RemoteFolderScreen2 owner, UploadStatusTracker fileObserver) {
        owner.fileObserver = fileObserver;
    }

    public static void setTransferController(RemoteFolderScreen2 owner, UploadMessageManager fileManager) {
        owner.transferController = fileManager;
    }

    /**
     * The Lazy is only resolved when runShareAction calls get, after an upload has been launched,
     * and the result is cast to UserReview.
     */
    public static void setShareActionProvider(RemoteFolderScreen2 owner, Lazy userSettings) {
        owner.shareActionProvider = userSettings;
    }
}
