/*
 * Callbacks the hosting container must implement. RemotePickerScreen refuses to construct without
 * them and reports selection, cancellation, path and load results through them.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.result.Result;

import app.model.FileInfo2;
import app.model3.Item;

public interface RemotePickerContainer {
    void onSelectionConfirmed(String path, Result selection);

    void onPathChanged(String path);

    void showItems(Item items);

    void onCancelled();

    void onLoadError();

    void onItemSelected(FileInfo2 item);

    void setPath(String path);
}
