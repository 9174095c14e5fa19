/*
 * Callback contract for switching one auto-upload folder's enabled state on or off.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;

public interface OnChangeFolderState {
    void changeStateTo(AutoUploadSourceFolder autoUploadSourceFolder, boolean state);
}
