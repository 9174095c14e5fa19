/*
 * Holds the user's backup choices as an immutable data class that also extends the SDK's settings
 * type, so one object can be passed wherever that SDK type is expected.
 */
package com.syvera.backup_settings

import com.annimon.stream.Optional

data class BackupSettings(
    val backupName: String,
    val includePhotos: Boolean,
    val includeVideos: Boolean,
    val includeAudios: Boolean,
    val includeContacts: Boolean,
    val includeCalendar: Boolean,
    val keepDeletedFiles: Boolean,
    val backupPeriod: BackupPeriod,
    val connectionType: ConnectionType,
    val lastBackupTime: Optional<Long>
) : de.belnonex.backupsdk.Backup.Models.BackupSettings(
    includeContacts,
    includeCalendar,
    includeVideos,
    includePhotos,
    includeAudios,
    backupName,
    keepDeletedFiles
)
