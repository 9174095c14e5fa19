/*
 * Schedules backups through WorkManager: a periodic automatic backup under one unique name and a
 * one-time manual backup under another, each built by BackupWorkRequests. Both are enqueued with
 * REPLACE, so calling start or scheduleOneTimeBackup again swaps out any pending request of the
 * same kind instead of adding a second one. The WorkManager instance is created lazily, so
 * construction only validates the interval. stop hands this scheduler to
 * BackupSchedulerDefaults.cancelAll.
 */
package app.backup.scheduling

import android.content.Context
import androidx.lifecycle.LiveData
import app.backup6.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import settings.NetworkSettings
import java.util.concurrent.TimeUnit

class BackupScheduler2(
    context: Context,
    private val repeatInterval: Long,
    private val timeUnit: TimeUnit,
    private val automaticBackupSettingsProvider: NetworkSettings
) : BackupScheduler {

    /**
     * Rejects intervals below 900000 ms, the floor named in the message. For example, 10 MINUTES
     * converts to 600000 and throws, while 15 MINUTES gives exactly 900000 and passes.
     */
    init {
        if (timeUnit.toMillis(repeatInterval) < 900000L) {
            throw IllegalArgumentException("The repeat interval must be >= PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS")
        }
    }

    /**
     * Created on first access, so the context is only used once scheduling or cancelling actually
     * happens.
     */
    private val workManager: WorkManager by lazy { createWorkManager(context) }

    override fun start() {
        // The network type is read from settings on every start, so a changed default takes effect
        // the next time start runs.
        val periodicPeriodicWork = BackupWorkRequests.createPeriodicRequest(
            repeatInterval = repeatInterval,
            timeUnit = timeUnit,
            connectionType = automaticBackupSettingsProvider.defaultNetwork()
        )
        workManager.enqueueUniquePeriodicWork(
            PERIODIC_BACKUP_NAME,
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicPeriodicWork
        )
    }

    /**
     * Cancels only the periodic unique work, and leaves any pending one-time backup untouched.
     */
    override fun cancelPeriodic() {
        workManager.cancelUniqueWork(
            PERIODIC_BACKUP_NAME
        )
    }

    override fun scheduleOneTimeBackup(connectionType: NetworkType, skipValidation: Boolean): LiveData<WorkInfo?> {
        val backupOneTimeWork = BackupWorkRequests.createOneTimeRequest(
            connectionType = connectionType,
            skipValidation = skipValidation
        )
        workManager.enqueueUniqueWork(
            ONE_TIME_BACKUP_NAME,
            ExistingWorkPolicy.REPLACE,
            backupOneTimeWork
        )
        // The returned LiveData follows this request's id, so observers see only the newly
        // enqueued work and not the one it replaced.
        return workManager.getWorkInfoByIdLiveData(backupOneTimeWork.id)
    }

    override fun cancelOneTime() {
        workManager.cancelUniqueWork(ONE_TIME_BACKUP_NAME)
    }

    /**
     * Delegates to the shared default cancel routine, passing this scheduler.
     */
    override fun stop() = BackupScheduler.BackupSchedulerDefaults.cancelAll(this)

    companion object {
        private const val PERIODIC_BACKUP_NAME = "PERIODIC_BACKUP_NAME"
        private const val ONE_TIME_BACKUP_NAME = "ONE_TIME_BACKUP_NAME"

        private fun createWorkManager(context: Context): WorkManager {
            return WorkManager.getInstance(context)
        }
    }
}
