/*
 * Folder-picker variant for choosing the camera upload target folder. The title is a fixed
 * resource, the button uses the choose label, and the auto-upload folder page is tracked.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_type;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.tracking.TrackingPage;

import java.util.List;

public class UploadFolderTypeStrategy implements TypeStrategy {

    @Override
    public String getTitle(List<FileInfo> fileInfoList, Context context) {
        // fileInfoList is ignored, so the title is the same whatever is selected.
        return context.getString(R.string.camera_upload_target_folder);
    }

    @Override
    public String getButtonText(Context context) {
        return context.getString(R.string.select_folder_view_choose_button_title);
    }

    @Override
    public TrackingPage getPage() {
        return new TrackingPage.AUTO_UPLOAD_FOLDER();
    }
}
