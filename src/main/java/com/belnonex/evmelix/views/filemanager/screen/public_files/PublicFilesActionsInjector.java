/*
 * Static setters that write each of the four dependencies read by PublicFilesActionDispatcher into
 * its package-private fields on a given instance. Sharing the dispatcher's package is what gives
 * them that access. Each setter only assigns, with no check on the argument.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import app.remote.api.RemoteFileService;
import app.sort2.SortTracker;

import display.ViewDisplayParamsProvider;

import ui.callback.SelectionCallback;

public abstract class PublicFilesActionsInjector {

    public static void setRouter(PublicFilesActionDispatcher instance, SelectionCallback router) {
        instance.router = router;
    }

    public static void setSortOrder(PublicFilesActionDispatcher instance, RemoteFileService sortOrder) {
        instance.sortOrder = sortOrder;
    }

    public static void setSelectionState(PublicFilesActionDispatcher instance, ViewDisplayParamsProvider selectionState) {
        instance.selectionState = selectionState;
    }

    public static void setOptionsDispatcher(PublicFilesActionDispatcher instance, SortTracker optionsDispatcher) {
        instance.optionsDispatcher = optionsDispatcher;
    }

}
