/*
 * Callback that receives a FileInfo2 through onItemUpdated.
 */
package app.view4;

import app.model.FileInfo2;

public interface ItemListener {
    void onItemUpdated(FileInfo2 item);
}
