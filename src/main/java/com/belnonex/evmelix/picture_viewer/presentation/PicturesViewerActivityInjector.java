/*
 * Static setters that assign each injected dependency of PicturesViewerActivity straight to its
 * package-private field; sharing the package is what lets them reach those fields. No argument is
 * checked, so a null leaves the field null. Each setter must run before the activity first uses
 * that field, which onCreate expects its AppComponent injection call to have done.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import app.storage3.RemoteStorage;

import app.tasks.ContainsItemFilter;

import app.builder.RequestBuilderProvider;

import app.filter7.NotStartsWithFilter;

import menu.PhotoMenuBuilder;

import app.remote.api.RemoteFileService;

import app.items.ItemLoader;

import cast.player.CastPlayer;

import ui.callbacks.ExtendedListener;

import app.network.NetworkChecker;

import app.toolbar.presenter.ToolbarPresenterFactory;

public abstract class PicturesViewerActivityInjector {
    public static void setAnalyticsTracker(PicturesViewerActivity activity, RemoteStorage analyticsTracker) {
        activity.analyticsTracker = analyticsTracker;
    }

    /**
     * Supplies the cast device state that the toolbar menu reads, and the status callbacks.
     */
    public static void setEventListenerManager(PicturesViewerActivity activity, CastPlayer eventListenerManager) {
        activity.eventListenerManager = eventListenerManager;
    }

    public static void setFileChecker(PicturesViewerActivity activity, ContainsItemFilter fileChecker) {
        activity.fileChecker = fileChecker;
    }

    public static void setToolbarStrategyFactory(PicturesViewerActivity activity, PhotoMenuBuilder toolbarStrategyFactory) {
        activity.toolbarStrategyFactory = toolbarStrategyFactory;
    }

    public static void setExifSupportChecker(PicturesViewerActivity activity, ExtendedListener exifSupportChecker) {
        activity.exifSupportChecker = exifSupportChecker;
    }

    /**
     * favoriteManager is protected but is still reachable from this package.
     */
    public static void setFavoriteManager(PicturesViewerActivity activity, RemoteFileService favoriteManager) {
        activity.favoriteManager = favoriteManager;
    }

    public static void setFileInfoLoader(PicturesViewerActivity activity, ItemLoader fileInfoLoader) {
        activity.fileInfoLoader = fileInfoLoader;
    }

    public static void setSnackbarFactory(PicturesViewerActivity activity, RequestBuilderProvider snackbarFactory) {
        activity.snackbarFactory = snackbarFactory;
    }

    /**
     * Gates starting the slideshow, opening the EXIF drawer and adding favorites.
     */
    public static void setConnectivityChecker(PicturesViewerActivity activity, NetworkChecker connectivityChecker) {
        activity.connectivityChecker = connectivityChecker;
    }

    public static void setActionHandlerFactory(PicturesViewerActivity activity, ToolbarPresenterFactory actionHandlerFactory) {
        activity.actionHandlerFactory = actionHandlerFactory;
    }

    /**
     * Decides in loadSupportInfo which paths get a preview check.
     */
    public static void setPreviewSupportChecker(PicturesViewerActivity activity, NotStartsWithFilter previewSupportChecker) {
        activity.previewSupportChecker = previewSupportChecker;
    }
}
