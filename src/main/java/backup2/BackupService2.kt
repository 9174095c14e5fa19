/*
 * Declares the backup operations as RxJava streams. One-shot queries return Single, while
 * startBackup and restoreBackup return Observable streams of BackupEvent, which carry either
 * per-file progress or a media statistics report.
 */
package backup2

import app.report.MediaStatistics
import app.report.Progress
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface BackupService2 {
    /**
     * Sealed, so a when over events needs only these two cases.
     */
    sealed class BackupEvent {
        class ProcessReportEvent(val processReport: MediaStatistics): BackupEvent()
        class FileStatusEvent(val fileStatus: Progress): BackupEvent()
    }

    fun getAvailableBackups(): Single<List<Backup>>

    fun startBackup(settings: BackupSettings): Observable<BackupEvent>

    fun previewBackup(settings: BackupSettings): Single<Backup>

    fun verifyBackup(backup: Backup): Single<Boolean>

    fun cancel()

    fun restoreBackup(backup: Backup, settings: RestoreSettings): Observable<BackupEvent>
}
