/*
 * Supplies the copy picker's CopyView analytics screen, the insert-button text and a header title
 * built from the copy strings.
 */
package operation;

import android.content.Context;

import app.analytics4.ScreenState;
import app.model.FileInfo2;

import com.belnonex.evmelix.R;

import java.util.List;

/**
 * Copy target picker: copy titles and the insert button.
 */
public class CopyOperation implements OperationFactory {

    @Override
    public ScreenState getPermissionChecker() {
        return new ScreenState.CopyView();
    }

    @Override
    public String createOperations(Context context) {
        return context.getString(R.string.select_folder_view_insert_button_title);
    }

    @Override
    public String createActions(List<FileInfo2> files, Context context) {
        // No files gives an empty title, one file the copy text naming it, and more the plural
        // text with the count, e.g. copy_multiple_title with 3 for three files.
        return OperationTitles.create(context, files, R.string.copy, R.string.copy_multiple_title);
    }
}
