package app.upload8;

import android.content.Context;

import app.result.Result;

/**
 * A file list screen that shows one folder and that the upload tracker refreshes when an upload
 * into that folder starts or fails: the folder's path, its directory entry (absent when not
 * loaded), a refresh of the list, and the screen's context for messages.
 */
public interface FilesView {
    String getPath();

    Result getDirInfo();

    void refresh();

    Context getContext();
}
