package operation;

import android.content.Context;

import app.analytics4.ScreenState;
import app.model.FileInfo2;

import com.belnonex.evmelix.R;

import java.util.List;

/**
 * Import/share target picker: import titles and the insert button; reports no screen of its own.
 */
public class SimpleOperation implements OperationFactory {

    @Override
    public ScreenState getPermissionChecker() {
        return new ScreenState.Default();
    }

    @Override
    public String createOperations(Context context) {
        return context.getString(R.string.select_folder_view_insert_button_title);
    }

    @Override
    public String createActions(List<FileInfo2> files, Context context) {
        return OperationTitles.create(context, files, R.string.import_single_item, R.string.import_multiple_items);
    }
}
