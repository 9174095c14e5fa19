/*
 * Reports as an RxJava stream whether a backup with given settings may be created, optionally
 * skipping the WiFi check.
 */
package com.syvera.general.validators.backup_validator

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import io.reactivex.Observable

interface BackupCreationValidator {
    fun backupCanBeCreated(
            suppressWifiCheck: Boolean,
            backup: Backup,
            settings: BackupSettings): Observable<Boolean>
}
