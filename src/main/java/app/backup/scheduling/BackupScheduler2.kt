package app.backup.scheduling

import android.content.Context
import androidx.lifecycle.B_2
import app.backup6.NetworkType
import app.work.D_2
import app.work.g_2
import app.work.h_2
import settings.NetworkSettings
import java.util.concurrent.TimeUnit

class BackupScheduler2(
    context: Context,
    private val repeatInterval: Long,
    private val timeUnit: TimeUnit,
    private val automaticBackupSettingsProvider: NetworkSettings
) : BackupScheduler {

    init {
        // 900000 ms is 15 minutes; shorter periods are rejected here rather than at scheduling
        // time.
        if (timeUnit.toMillis(repeatInterval) < 900000L) {
            throw IllegalArgumentException("The repeat interval must be >= PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS")
        }
    }

    /**
     * Created lazily so constructing the scheduler does not touch the work manager.
     */
    private val workManager: D_2 by lazy { createWorkManager(context) }

    override fun start() {
        val periodicPeriodicWork = BackupWorkRequests.createPeriodicRequest(
            repeatInterval = repeatInterval,
            timeUnit = timeUnit,
            connectionType = automaticBackupSettingsProvider.defaultNetwork()
        )
        // Replaces any existing periodic backup, so calling start again reschedules with the
        // current network setting.
        workManager.e(
            PERIODIC_BACKUP_NAME,
            g_2.REPLACE,
            periodicPeriodicWork
        )
    }

    override fun cancelPeriodic() {
        // Cancels unique work by name, so only the periodic backup is affected.
        workManager.b(
            PERIODIC_BACKUP_NAME
        )
    }

    override fun scheduleOneTimeBackup(connectionType: NetworkType, skipValidation: Boolean): B_2 {
        val backupOneTimeWork = BackupWorkRequests.createOneTimeRequest(
            connectionType = connectionType,
            skipValidation = skipValidation
        )
        // Replaces a pending one-time backup under the same name instead of queueing a second one.
        workManager.g(
            ONE_TIME_BACKUP_NAME,
            h_2.REPLACE,
            backupOneTimeWork
        )
        // Returns the observable state of this specific request, looked up by its id.
        return workManager.i(backupOneTimeWork.a())
    }

    override fun cancelOneTime() {
        workManager.b(ONE_TIME_BACKUP_NAME)
    }

    companion object {
        private const val PERIODIC_BACKUP_NAME = "PERIODIC_BACKUP_NAME"
        private const val ONE_TIME_BACKUP_NAME = "ONE_TIME_BACKUP_NAME"

        private fun createWorkManager(context: Context): D_2 {
            return D_2.h(context)
        }
    }
}
