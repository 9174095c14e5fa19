/*
 * Reports whether a backup of the given total size may be restored.
 */
package com.syvera.general.validators.restore_validator

import io.reactivex.Observable

interface RestoreBackupValidator {
    fun backupCanBeRestored(
            suppressWifiCheck: Boolean,
            totalBackupSize: Long): Observable<Boolean>

}
