/*
 * Pairs a loaded backup with the settings merged for its preview.
 */
package app.backup.preview

import app.backup6.BackupConfig
import de.belnonex.backupsdk.Backup.Models.Backup

internal data class BackupPreview(val backup: Backup, val settings: BackupConfig)
