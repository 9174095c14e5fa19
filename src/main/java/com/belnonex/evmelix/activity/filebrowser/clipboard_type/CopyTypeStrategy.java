/*
 * Supplies the copy variant of the folder picker. It builds the dialog title with
 * ClipboardTitleFactory from the selected files, gives the insert button label, and reports the
 * copy-file tracking page.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_type;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.filebrowser.clipboard_title_factory.ClipboardTitleFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.tracking.TrackingPage;

import java.util.List;

public class CopyTypeStrategy implements TypeStrategy {

    @Override
    public String getTitle(List<FileInfo> fileInfoList, Context context) {
        // The factory receives the selected files together with a single-item and a multiple-item
        // string resource, and create then renders the final title with the context.
        return new ClipboardTitleFactory(context)
                .createTitleFactory(fileInfoList, R.string.copy, R.string.copy_multiple_title)
                .create(context);
    }

    @Override
    public String getButtonText(Context context) {
        return context.getString(R.string.select_folder_view_insert_button_title);
    }

    @Override
    public TrackingPage getPage() {
        return new TrackingPage.COPY_FILE();
    }
}
