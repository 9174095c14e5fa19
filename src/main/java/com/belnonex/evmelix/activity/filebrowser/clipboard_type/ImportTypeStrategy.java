/*
 * Supplies the import variant of the folder picker. It builds the dialog title with
 * ClipboardTitleFactory from the selected files and shares the insert button label with copy and
 * move, but it tracks TrackingPage.NONE.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_type;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.filebrowser.clipboard_title_factory.ClipboardTitleFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.tracking.TrackingPage;

import java.util.List;

public class ImportTypeStrategy implements TypeStrategy {

    @Override
    public String getTitle(List<FileInfo> fileInfoList, Context context) {
        // The factory receives the selected files together with the import single-item and
        // multiple-item resources, and create renders the title with the context.
        return new ClipboardTitleFactory(context)
                .createTitleFactory(fileInfoList, R.string.import_single_item, R.string.import_multiple_items)
                .create(context);
    }

    @Override
    public String getButtonText(Context context) {
        return context.getString(R.string.select_folder_view_insert_button_title);
    }

    @Override
    public TrackingPage getPage() {
        return new TrackingPage.NONE();
    }
}
