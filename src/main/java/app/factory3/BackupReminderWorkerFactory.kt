package app.factory3

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorker
import app.work.F_2

class BackupReminderWorkerFactory(
    private val serviceCallback: IntCallback,
    private val backupDateProvider: DateSupplier
): F_2() {
    /**
     * workerClassName is ignored: every request yields a BackupRemindWorker, so this factory must
     * serve only that class.
     */
    override fun a(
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
