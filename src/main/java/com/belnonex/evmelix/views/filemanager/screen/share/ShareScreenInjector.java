/*
 * Static setters that fill ShareScreen's package-private injected fields; each one overwrites a
 * single field without checks. They must have run before the constructor goes on, since the screen
 * uses swipeRefresher right after injection. The other fields are used on clicks, dialogs and
 * lifecycle callbacks.
 */
package com.belnonex.evmelix.views.filemanager.screen.share;

import ui.callback.SelectionCallback;
import app.service2.ServiceRequester;
import app.builder.RequestBuilderProvider;
import availability.NetworkAvailability;
import app.filter7.PrefixFilter;
import cleanup.CleanupHelper;
import app.filter7.NotStartsWithFilter;
import task.runner.SafeTaskRunner;
import app.upload5.UploadMessageManager;

public abstract class ShareScreenInjector {
    public static void setDispatcher(ShareScreen shareScreen, SelectionCallback dispatcher) {
        shareScreen.dispatcher = dispatcher;
    }

    public static void setProgressServiceProvider(ShareScreen shareScreen, ServiceRequester serviceProvider) {
        shareScreen.progressServiceProvider = serviceProvider;
    }

    public static void setDialogBuilder(ShareScreen shareScreen, RequestBuilderProvider dialogBuilder) {
        shareScreen.dialogBuilder = dialogBuilder;
    }

    public static void setNetworkChecker(ShareScreen shareScreen, NetworkAvailability networkChecker) {
        shareScreen.networkChecker = networkChecker;
    }

    public static void setFileChecker(ShareScreen shareScreen, PrefixFilter fileChecker) {
        shareScreen.fileChecker = fileChecker;
    }

    /**
     * ShareScreen calls setListener on this value inside its constructor, so it must be set by
     * then.
     */
    public static void setSwipeRefresher(ShareScreen shareScreen, CleanupHelper swipeRefresher) {
        shareScreen.swipeRefresher = swipeRefresher;
    }

    public static void setFolderChecker(ShareScreen shareScreen, NotStartsWithFilter folderChecker) {
        shareScreen.folderChecker = folderChecker;
    }

    /**
     * Later handed to FileSelectionDialog when inactive shares are deleted.
     */
    public static void setShareRepository(ShareScreen shareScreen, SafeTaskRunner shareRepository) {
        shareScreen.shareRepository = shareRepository;
    }

    public static void setUploadMessageManager(ShareScreen shareScreen, UploadMessageManager uploadMessageManager) {
        shareScreen.uploadMessageManager = uploadMessageManager;
    }
}
