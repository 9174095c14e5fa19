/*
 * Supplies the move picker's MoveView analytics screen, the insert-button text and a header title
 * built from the move strings.
 */
package operation;

import android.content.Context;

import app.analytics4.ScreenState;
import app.model.FileInfo2;

import com.belnonex.evmelix.R;

import java.util.List;

/**
 * Move target picker: move titles and the insert button.
 */
public class MoveOperation implements OperationFactory {

    @Override
    public ScreenState getPermissionChecker() {
        return new ScreenState.MoveView();
    }

    @Override
    public String createOperations(Context context) {
        return context.getString(R.string.select_folder_view_insert_button_title);
    }

    @Override
    public String createActions(List<FileInfo2> files, Context context) {
        // No files gives an empty title, one file the move text naming it, and more the plural
        // text with the count, e.g. move_multiple_title with 2 for two files.
        return OperationTitles.create(context, files, R.string.move, R.string.move_multiple_title);
    }
}
