/*
 * Callback for switching a folder's checked flag on or off.
 */
package app.files.sync;

import app.domain.repository.AutoUploadSourceFolder;

public interface SyncListener {

    void onSyncChanged(AutoUploadSourceFolder file, boolean isChecked);

}
