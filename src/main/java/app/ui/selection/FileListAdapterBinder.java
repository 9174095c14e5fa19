/*
 * Writes the formatter straight into FileListAdapter's package-private presenter field.
 */
package app.ui.selection;

import files.FileItemFormatter;

public abstract class FileListAdapterBinder {
    public static void bindPresenter(FileListAdapter adapter, FileItemFormatter presenter) {
        adapter.presenter = presenter;
    }
}
