/*
 * Callbacks a remote folder screen needs from its host: opening an item, a context menu, empty and
 * error states, file details and a rename dialog, plus the inherited photo, finish, completion and
 * refresh contracts. RemoteNavigationFactory gets an implementation by casting its Context.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.model.FileInfo2;

import app.model3.Item;

import display.DisplayParams;

import app.result.Result;

import photo.PhotoViewCallbacks;

import app.listener.Finishable;

import app.permission.Completion;

import app.callbacks.Refreshable;

import search.Source;

public interface RemoteFileView extends PhotoViewCallbacks, Finishable, Completion, Refreshable {
    void openItem(FileInfo2 fileInfo);

    void showContextMenu(Result result, Item item);

    void showEmptyState2();

    void showError(Source source);

    void showFileDetails2(FileInfo2 fileInfo, DisplayParams fileDetailsOptions);

    void showRenameDialog(FileInfo2 fileInfo, String path);
}
