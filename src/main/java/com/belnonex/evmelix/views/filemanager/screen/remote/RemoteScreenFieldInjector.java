package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.messaging.EventSource;
import app.messaging.UndoMessenger;

import cleanup.CleanupHelper;

import app.upload8.UploadStatusTracker;

/**
 * Writes each injected dependency straight into a package-visible field of the screen; nothing is
 * checked, so a null argument is stored as is and a second call overwrites the first. The setters
 * for the Lazy providers, the title provider and the folder listener named fields of another
 * version of the screen (this one holds its providers under other names) and are gone.
 */
public abstract class RemoteScreenFieldInjector {
    public static void setScreenFactory(RemoteFolderScreen target, RemoteScreenFactory screenFactory) {
        target.remoteScreenFactory = screenFactory;
    }

    public static void setDialogFactory(RemoteFolderScreen target, EventSource dialogFactory) {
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
        target.cleanupHelper = listener;
    }

    /**
     * The preference source is stored in cacheDestination; the parameter name and the field name
     * differ on purpose of the wiring, so keep both when renaming.
     */
    public static void setPreferenceSource(RemoteFolderScreen target, UploadStatusTracker preferenceSource) {
        target.cacheDestination = preferenceSource;
    }
}
