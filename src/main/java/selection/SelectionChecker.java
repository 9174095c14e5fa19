package selection;

import java.util.List;

import app.model.FileInfo2;

/**
 * Tells what a selection holds: only files, only folders, and (for a screen that overrides it)
 * whether the list is in select mode.
 */
public class SelectionChecker {

    public boolean hasFiles(List<FileInfo2> items) {
        if (items.isEmpty()) {
            return false;
        }
        for (FileInfo2 item : items) {
            if (item.isFolder()) {
                return false;
            }
        }
        return true;
    }

    public boolean hasFolders(List<FileInfo2> items) {
        if (items.isEmpty()) {
            return false;
        }
        for (FileInfo2 item : items) {
            if (!item.isFolder()) {
                return false;
            }
        }
        return true;
    }

    public boolean isSelectMode() {
        return false;
    }
}
