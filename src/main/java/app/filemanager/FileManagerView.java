/*
 * Calls the file manager screen makes on its container: open an item, go back, and show a toolbar
 * action set.
 */
package app.filemanager;

import app.model.FileInfo2;
import app.model3.Item;
import app.permission.Completion;
import display.DisplayParams;

public interface FileManagerView extends Completion {
    void selectItem(FileInfo2 item, DisplayParams dParams);

    void onBack();

    void showActions(Item actions);
}
