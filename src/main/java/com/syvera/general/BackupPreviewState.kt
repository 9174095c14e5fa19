/*
 * Outcome of loading a backup preview: either the loaded backup or the failure.
 */
package com.syvera.general

import de.belnonex.backupsdk.Backup.Models.Backup

sealed class BackupPreviewState {
    class Loaded(val backup: Backup) : BackupPreviewState()
    class Error(val throwable: Throwable) : BackupPreviewState()
}
