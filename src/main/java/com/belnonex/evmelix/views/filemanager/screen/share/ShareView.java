/*
 * Callbacks a ShareScreen container must provide for navigation, closing and toolbar updates;
 * ShareScreen's constructor rejects containers that lack them.
 */
package com.belnonex.evmelix.views.filemanager.screen.share;

import app.model.FileInfo2;
import app.model3.Item;
import app.permission.Completion;
import display.DisplayParams;

public interface ShareView extends Completion {

    void close();

    void openParentFolder(FileInfo2 fileInfo, DisplayParams params);

    void openFolder(FileInfo2 fileInfo, DisplayParams params);

    void openFile(FileInfo2 fileInfo, DisplayParams params);

    void setActionBar(Item state);
}
