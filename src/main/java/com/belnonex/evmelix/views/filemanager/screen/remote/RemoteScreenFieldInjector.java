/*
 * Static setters that write injected dependencies straight into RemoteFolderScreen's fields, one
 * field per setter, relying on same-package access. Some setters store into a field whose name
 * differs from the setter's, so tracing a dependency on the screen means searching by field name.
 * The Lazy values are stored without calling get(), which leaves their creation to the screen. No
 * setter checks for null or for a field that is already set, and a second call simply overwrites
 * it.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.messaging.EventSource;
import app.messaging.UndoMessenger;

import cleanup.CleanupHelper;

import app.upload8.UploadStatusTracker;

public abstract class RemoteScreenFieldInjector {
    public static void setScreenFactory(RemoteFolderScreen target, RemoteScreenFactory screenFactory) {
        // Stored in remoteScreenFactory, the screen's route to creating upload starters.
        target.remoteScreenFactory = screenFactory;
    }

    public static void setDialogFactory(RemoteFolderScreen target, EventSource dialogFactory) {
        // Takes app.messaging.EventSource, while setUploadEvents takes app.upload11.EventSource, a
        // different type with the same simple name, so the two setters are not interchangeable.
        target.dialogFactory = dialogFactory;
    }

    /** The upload-and-share results the screen shows (the graph's one UploadEventBus). */
    public static void setUploadEvents(RemoteFolderScreen target, app.upload11.EventSource uploadEvents) {
        target.uploadEvents = uploadEvents;
    }

    /**
     * The request provider lands in the field named undoMessenger, so a search for
     * requestProvider on the screen finds nothing.
     */
    public static void setRequestProvider(RemoteFolderScreen target, UndoMessenger requestProvider) {
        target.undoMessenger = requestProvider;
    }

    public static void setListener(RemoteFolderScreen target, CleanupHelper listener) {
        // The CleanupHelper is stored in cleanupHelper, not in a field named listener.
        target.cleanupHelper = listener;
    }

    public static void setPreferenceSource(RemoteFolderScreen target, UploadStatusTracker preferenceSource) {
        // The tracker is stored in cacheDestination, and no field named preferenceSource is
        // written.
        target.cacheDestination = preferenceSource;
    }

    /** The screen's Lazy providers, each into the field of its name. */
    public static void setRemoteStorageProvider(RemoteFolderScreen target, dagger.Lazy remoteStorageProvider) {
        target.remoteStorageProvider = remoteStorageProvider;
    }

    public static void setBuilderProvider(RemoteFolderScreen target, dagger.Lazy builderProvider) {
        target.builderProvider = builderProvider;
    }

    public static void setUploadMessageManagerProvider(RemoteFolderScreen target, dagger.Lazy uploadMessageManagerProvider) {
        target.uploadMessageManagerProvider = uploadMessageManagerProvider;
    }

    public static void setCastPlayerProvider(RemoteFolderScreen target, dagger.Lazy castPlayerProvider) {
        target.castPlayerProvider = castPlayerProvider;
    }

    public static void setServiceRequesterProvider(RemoteFolderScreen target, dagger.Lazy serviceRequesterProvider) {
        target.serviceRequesterProvider = serviceRequesterProvider;
    }

    public static void setPathProvider(RemoteFolderScreen target, dagger.Lazy pathProvider) {
        target.pathProvider = pathProvider;
    }

    public static void setConnectivityProvider(RemoteFolderScreen target, dagger.Lazy connectivityProvider) {
        target.connectivityProvider = connectivityProvider;
    }

    public static void setConnectionStatusProvider(RemoteFolderScreen target, dagger.Lazy connectionStatusProvider) {
        target.connectionStatusProvider = connectionStatusProvider;
    }

    public static void setConfigProvider(RemoteFolderScreen target, dagger.Lazy configProvider) {
        target.configProvider = configProvider;
    }

    public static void setRemoteResourceServiceProvider(RemoteFolderScreen target, dagger.Lazy remoteResourceServiceProvider) {
        target.remoteResourceServiceProvider = remoteResourceServiceProvider;
    }

    public static void setTransformerProvider(RemoteFolderScreen target, dagger.Lazy transformerProvider) {
        target.transformerProvider = transformerProvider;
    }

    public static void setPreferenceSettingsProvider(RemoteFolderScreen target, dagger.Lazy preferenceSettingsProvider) {
        target.preferenceSettingsProvider = preferenceSettingsProvider;
    }

    public static void setNetworkStatusProvider(RemoteFolderScreen target, dagger.Lazy networkStatusProvider) {
        target.networkStatusProvider = networkStatusProvider;
    }

    public static void setUploadHandlerProvider(RemoteFolderScreen target, dagger.Lazy uploadHandlerProvider) {
        // Like the other Lazy setters, this stores only the wrapper, and the upload handler is
        // created when the screen first calls get().
        target.uploadHandlerProvider = uploadHandlerProvider;
    }

    public static void setUserReviewProvider(RemoteFolderScreen target, dagger.Lazy userReviewProvider) {
        // Last of the Lazy setters, and it follows the same store-only rule.
        target.userReviewProvider = userReviewProvider;
    }
}
