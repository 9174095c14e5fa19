/*
 * Declares loading a BackupPreview as a Single for the given settings; both option flags default
 * to false.
 */
package com.syvera.backup_preview

import com.syvera.backup_settings.BackupSettings

import io.reactivex.Single

interface BackupPreviewLoader {

    fun loadBackupPreview(
        userSettings: BackupSettings,
        loadAllFieldsIgnoringNotGrantedPermissions: Boolean = false,
        forceReload: Boolean = false
    ): Single<BackupPreview>
}
