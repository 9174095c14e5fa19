/*
 * Static setters that write FileManagerActionHandler's four package-private dependencies, which
 * they can reach because they share its package. Each setter overwrites its field without any
 * check, so a null argument leaves the handler holding a null dependency.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import display.ViewDisplayParamsProvider;

import app.remote.api.RemoteFileService;

import app.sort2.SortTracker;

import ui.callback.SelectionCallback;

public abstract class FileManagerActionHandlerInjector {
    public static void setCommandBus(FileManagerActionHandler target, SelectionCallback commandBus) {
        target.commandBus = commandBus;
    }

    public static void setPreferenceStore(FileManagerActionHandler target, RemoteFileService preferenceStore) {
        target.preferenceStore = preferenceStore;
    }

    public static void setAuthProvider(FileManagerActionHandler target, ViewDisplayParamsProvider authProvider) {
        target.authProvider = authProvider;
    }

    public static void setNavigationBus(FileManagerActionHandler target, SortTracker navigationBus) {
        target.navigationBus = navigationBus;
    }
}
