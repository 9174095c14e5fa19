/*
 * Defines one kind of folder-picker operation. Each implementation supplies its dialog title, its
 * confirm-button label and its tracking page.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_type;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.tracking.TrackingPage;

import java.util.List;

public interface TypeStrategy {
    String getTitle(List<FileInfo> fileInfoList, Context context);

    String getButtonText(Context context);

    TrackingPage getPage();
}
