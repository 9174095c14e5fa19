/*
 * Writes the given formatter directly into FileSelectionAdapter's fileInfoDecorator field.
 */
package app.ui.selection;

import files.FileItemFormatter;

public abstract class HandlerBinder {
    public static void bindHandler(FileSelectionAdapter adapter, FileItemFormatter handler) {
        adapter.fileInfoDecorator = handler;
    }
}
