/*
 * Supplies WorkManager with BackupRemindWorker instances that carry the injected callback and date
 * supplier.
 */
package app.factory3

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorker
import androidx.work.WorkerFactory

class BackupReminderWorkerFactory(
    private val serviceCallback: IntCallback,
    private val backupDateProvider: DateSupplier
): WorkerFactory() {
    /**
     * workerClassName is never checked, so every requested class yields a BackupRemindWorker.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker =
        BackupRemindWorker(
            appContext,
            workerParameters,
            serviceCallback,
            backupDateProvider
        )
}
