/*
 * Static setters that write SharePresenter's three package-private collaborators; being in the
 * same package is what lets them reach those fields, and each simply overwrites its field without
 * checks.
 */
package com.belnonex.evmelix.views.filemanager.screen.share;

import ui.callback.SelectionCallback;
import app.remote.api.RemoteFileService;
import display.ViewDisplayParamsProvider;

public abstract class SharePresenterInjector {
    public static void setDispatcher(SharePresenter sharePresenter, SelectionCallback dispatcher) {
        sharePresenter.dispatcher = dispatcher;
    }

    public static void setShareSettings(SharePresenter sharePresenter, RemoteFileService shareSettings) {
        sharePresenter.shareSettings = shareSettings;
    }

    public static void setFileSource(SharePresenter sharePresenter, ViewDisplayParamsProvider fileSource) {
        sharePresenter.fileSource = fileSource;
    }
}
