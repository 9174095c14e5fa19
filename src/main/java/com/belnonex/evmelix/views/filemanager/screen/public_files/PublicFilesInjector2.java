/*
 * Static setters that each write one collaborator into a package-visible @Inject field of a
 * PublicFilesScreen, so code in the same package can fill a screen's dependencies field by field
 * instead of through its constructor. The class holds no state of its own and every method only
 * assigns its argument, so calling a setter again overwrites the earlier value and the calls may
 * come in any order.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import javax.inject.Provider;

import cast.player.CastPlayer;

import cleanup.CleanupHelper;

import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactory;

import app.injection.UploadHandler;

import app.items.ItemLoader;

import app.messages.BuilderProvider;

import app.messaging.EventSource;
import app.messaging.UndoMessenger;

import availability.NetworkAvailability;

import settings.keys.PathProvider;

import app.service2.ServiceRequester;

import app.taltafen.TaltafenInfoLoader;

import app.upload11.UploadEventBus;

import app.upload5.UploadMessageManager;

import app.upload8.UploadStatusTracker;

public abstract class PublicFilesInjector2 {
    public static void setItemObservables(PublicFilesScreen v,
                                          ItemLoader proxy) {
        v.itemObservables = proxy;
    }

    /**
     * handleUploadResult casts the object from get() to RemoteStorage, so whatever Provider is set
     * here must yield a RemoteStorage, or a finished upload fails with a ClassCastException.
     */
    public static void setUploadRepository(PublicFilesScreen v,
                                           Provider proxy) {
        v.uploadRepository = proxy;
    }
    /**
     * The screen registers a status listener on this object between onViewStart and onViewStop,
     * and reads getState().isAvailable() when it builds both folder menus.
     */
    public static void setSortController(PublicFilesScreen v,
                                         CastPlayer proxy) {
        v.sortController = proxy;
    }

    public static void setPathResolver(PublicFilesScreen v,
                                       PathProvider proxy) {
        v.pathResolver = proxy;
    }

    public static void setMainThreadExecutor(PublicFilesScreen v,
                                             TaltafenInfoLoader proxy) {
        v.mainThreadExecutor = proxy;
    }

    public static void setMessageDisplay(PublicFilesScreen v,
                                         BuilderProvider proxy) {
        v.messageDisplay = proxy;
    }

    public static void setProgressViewHolder(PublicFilesScreen v,
                                             UploadMessageManager proxy) {
        v.progressViewHolder = proxy;
    }

    /**
     * permissionCheckA and permissionCheckB are consulted together: isPermissionGranted is true
     * only when both report available.
     */
    public static void setPermissionCheckA(PublicFilesScreen v,
                                           NetworkAvailability proxy) {
        v.permissionCheckA = proxy;
    }

    public static void setPermissionCheckB(PublicFilesScreen v,
                                           NetworkAvailability proxy) {
        v.permissionCheckB = proxy;
    }

    public static void setUploadEventSource(PublicFilesScreen v,
                                            UploadEventBus proxy) {
        v.uploadEventSource = proxy;
    }

    public static void setProgressServiceProvider(PublicFilesScreen v,
                                                  ServiceRequester proxy) {
        v.progressServiceProvider = proxy;
    }

    public static void setSwipeRefreshController(PublicFilesScreen v,
                                                 CleanupHelper proxy) {
        v.swipeRefreshController = proxy;
    }

    public static void setGenericDialogs(PublicFilesScreen v, UploadHandler proxy) {
        v.genericDialogs = proxy;
    }

    public static void setUploadProvider(PublicFilesScreen v,
                                         UploadStatusTracker proxy) {
        v.uploadProvider = proxy;
    }

    /**
     * networkChecker decides whether the create-folder dialog opens or an offline message is shown
     * instead.
     */
    public static void setNetworkChecker(PublicFilesScreen v,
                                         NetworkAvailability proxy) {
        v.networkChecker = proxy;
    }

    public static void setUploadDialogFactory(PublicFilesScreen v,
                                              RemoteScreenFactory proxy) {
        v.uploadDialogFactory = proxy;
    }

    /**
     * dirInfoSource is subscribed on each view start, and only its LOADING_FAILED events have any
     * effect.
     */
    public static void setDirInfoSource(PublicFilesScreen v,
                                        EventSource proxy) {
        v.dirInfoSource = proxy;
    }

    /**
     * loadingStateManager is asked to schedule an undo-style callback that resets the items after
     * a failed load.
     */
    public static void setLoadingStateManager(PublicFilesScreen v,
                                              UndoMessenger proxy) {
        v.loadingStateManager = proxy;
    }
}
