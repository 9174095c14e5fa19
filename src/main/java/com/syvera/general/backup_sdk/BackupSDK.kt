/*
 * Contract for the backup engine: previewing, running and restoring backups, listing and deleting
 * them, and cancelling work. Backup and restore stream OperationBundle values, with per-file
 * progress and a final process report.
 */
package com.syvera.general.backup_sdk

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus
import de.belnonex.backupsdk.HDAdapter.Models.ProcessReport
import io.reactivex.Observable
import io.reactivex.Single

interface BackupSDK {

    sealed class OperationBundle {
        class Result(val processReport: ProcessReport) : OperationBundle()
        class Progress(val fileStatus: FileStatus) : OperationBundle()
    }

    fun startPreview(settings: BackupSettings): Single<Backup>

    /**
     * Backup can start from an already previewed Backup or straight from settings.
     */
    fun startBackup(backup: Backup): Observable<OperationBundle>

    fun startBackup(settings: BackupSettings): Observable<OperationBundle>

    fun startRestore(backup: Backup, settings: RestoreSettings): Observable<OperationBundle>

    fun cancel(): Unit

    fun getAvailableBackups(): Single<List<Backup>>

    fun deleteBackup(backup: Backup): Single<Boolean>
}
