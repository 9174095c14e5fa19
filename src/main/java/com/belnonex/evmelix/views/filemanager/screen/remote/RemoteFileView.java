package com.belnonex.evmelix.views.filemanager.screen.remote;

import model.FileInfo;

import app.model3.Item;

import details.FileDetailsOptions;

import entities.Result;

import photo.PhotoViewCallbacks;

import app.listener.Finishable;

import app.permission.Completion;

import app.callbacks.Refreshable;

import search.Source;

/**
 * The screen's view contract; it also inherits photo, finish, completion and refresh callbacks, so
 * implementers must cover those too.
 */
public interface RemoteFileView extends PhotoViewCallbacks, Finishable, Completion, Refreshable {
    void openItem(FileInfo fileInfo);

    void showContextMenu(Result result, Item item);

    void showEmptyState();

    void showError(Source source);

    void showFileDetails(FileInfo fileInfo, FileDetailsOptions fileDetailsOptions);

    void showRenameDialog(FileInfo fileInfo, String str);
}
