package searchscreen;

import app.model.FileInfo2;

/**
 * The search screen as its hosted views reach it: EXIF details and the selection.
 */
public interface SearchScreen {

    void onExifInfoRequested(FileInfo2 file);

    void clearSelection();
}
