/*
 * Host contract for backup screens, adding callbacks for changed content, denied permission and
 * back navigation to navigation and upload-screen handling.
 */
package com.belnonex.evmelix.views.backup

import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle
import com.belnonex.evmelix.views.upload.ShowUploadScreenHandler

interface BackupContainer : BackupNavigation, ShowUploadScreenHandler {
    fun onBackupContentChanged(bundle: EntityViewDisplayBundle, isRoot: Boolean)

    fun onPermissionDenied()

    fun onBackupViewNavigateBack()
}
