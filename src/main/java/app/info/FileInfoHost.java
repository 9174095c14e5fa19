package app.info;

import app.model.FileInfo2;

/**
 * A screen that can show the details of one file. The file actions ask the hosting activity for
 * this when the info action is chosen.
 */
public interface FileInfoHost {

    void showFileInfo(FileInfo2 file);
}
