/*
 * Supplies the auto-upload folder picker's analytics screen (UploadFolderList), the text of its
 * choose button and a fixed header title.
 */
package operation;

import android.content.Context;

import app.analytics4.ScreenState;
import app.model.FileInfo2;

import com.belnonex.evmelix.R;

import java.util.List;

/**
 * Auto-upload folder picker: a fixed title and the choose button.
 */
public class AutoUploadOperation implements OperationFactory {

    @Override
    public ScreenState getPermissionChecker() {
        return new ScreenState.UploadFolderList();
    }

    @Override
    public String createOperations(Context context) {
        return context.getString(R.string.select_folder_view_choose_button_title);
    }

    @Override
    public String createActions(List<FileInfo2> files, Context context) {
        // The file list is not used, so every selection, including an empty one, gets this same
        // title.
        return context.getString(R.string.camera_upload_target_folder);
    }
}
