/*
 * Receives the FileItem of a tapped row; UploadHistoryItemView passes its bound file.
 */
package app.upload5;

import files.model.FileItem;

public interface ItemClickListener {
    void onItemClick(FileItem fileItem);
}
