package com.belnonex.evmelix.views.filemanager.screen.public_files;

import app.listener.Finishable;
import app.callbacks.Refreshable;
import app.model.FileInfo2;
import app.model3.Item;
import app.permission.Completion;
import photo.PhotoViewCallbacks;
import search.Source;

import display.DisplayParams;
import app.result.Result;
import screen.ScreenView;

/**
 * Screen contract for public files: loading, file list, details, renamed name, single file and
 * error states.
 */
public interface PublicFilesView extends ScreenView, Finishable, Completion, Refreshable, PhotoViewCallbacks {

    void showLoading();

    void showFileList(Item item, Result fileList);

    void showFileDetails(FileInfo2 item, DisplayParams itemDetails);

    void showFileName(FileInfo2 item, String displayedName);

    void showFile(FileInfo2 item);

    void showError(Source source);

    /**
     * Back from a team folder's screen that leaves no select mode: MainActivity goes up one folder
     * in the team folders; any other container is closed, as before.
     */
    default void navigateBackInTeamFolders() {
        close();
    }
}
