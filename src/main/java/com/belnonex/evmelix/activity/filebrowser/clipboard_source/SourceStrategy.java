/*
 * Contract for a clipboard file source: two-way path conversion between local and remote form,
 * plus the view factory that lists its files.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_source;

import android.content.Context;

import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface SourceStrategy {
    String convertToRemotePath(String localPath);
    String convertToLocalPath(String remotePath);
    TelteRioViewFactory<FileInfo> getTelteRioViewFactory(Context context);
}
