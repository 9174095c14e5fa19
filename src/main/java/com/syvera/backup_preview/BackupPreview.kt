/*
 * Immutable data class pairing a loaded Backup with its BackupSettings.
 */
package com.syvera.backup_preview

import com.syvera.backup_settings.BackupSettings

import de.belnonex.backupsdk.Backup.Models.Backup

data class BackupPreview(
    val backup: Backup,
    val settings: BackupSettings
)
