package fileactions;

import app.sort.SortType;

/**
 * What a click on a file asks for: the sort the opened file's screen is shown with.
 */
public final class FileAction {
    private final SortType mode;

    public FileAction(SortType mode) {
        this.mode = mode;
    }

    public SortType getMode() {
        return mode;
    }
}
