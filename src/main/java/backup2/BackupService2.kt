package backup2

import app.report.MediaStatistics
import app.report.Progress
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import qq.s_2
import qq.z_2

interface BackupService2 {
    /**
     * Backup and restore report on one stream: a FileStatusEvent for each progress update and a
     * ProcessReportEvent with the statistics.
     */
    sealed class BackupEvent {
        class ProcessReportEvent(val processReport: MediaStatistics): BackupEvent()
        class FileStatusEvent(val fileStatus: Progress): BackupEvent()
    }

    fun getAvailableBackups(): z_2<List<Backup>>

    /**
     * Emits the same kinds of events as restoreBackup.
     */
    fun startBackup(settings: BackupSettings): s_2<BackupEvent>

    fun previewBackup(settings: BackupSettings): z_2<Backup>

    fun verifyBackup(backup: Backup): z_2<Boolean>

    fun cancel()

    fun restoreBackup(backup: Backup, settings: RestoreSettings): s_2<BackupEvent>
}
