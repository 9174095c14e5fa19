/*
 * Immutable backup choices, also handed to the SDK's BackupSettings base as its settings.
 */
package app.backup6

import com.annimon.stream.Optional
import de.belnonex.backupsdk.Backup.Models.BackupSettings

/**
 * The base receives contacts, calendar, videos, photos, audios, name, keepDeletedFiles in that
 * order, not in declaration order.
 */
internal data class BackupConfig(
    val backupName: String,
    val includePhotos: Boolean,
    val includeVideos: Boolean,
    val includeAudios: Boolean,
    val includeContacts: Boolean,
    val includeCalendar: Boolean,
    val keepDeletedFiles: Boolean,
    val backupPeriod: BackupFrequency,
    val connectionType: NetworkType,
    val lastBackupTime: Optional<Long>,
) : BackupSettings(
    includeContacts,
    includeCalendar,
    includeVideos,
    includePhotos,
    includeAudios,
    backupName,
    keepDeletedFiles,
)
