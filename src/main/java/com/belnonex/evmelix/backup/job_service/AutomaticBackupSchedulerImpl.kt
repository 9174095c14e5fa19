/*
 * Schedules automatic backups through WorkManager, running AutomaticBackupWorker once or
 * periodically under unique names, so a new request replaces a pending one of the same kind. Both
 * kinds share the same constraints: a connected network and, from Marshmallow on, no idle
 * requirement. The interval is checked once at construction. Cancelling removes both unique works.
 */
package com.belnonex.evmelix.backup.job_service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler
import com.belnonex.evmelix.core.system.SystemVersion
import java.util.concurrent.TimeUnit

internal class AutomaticBackupSchedulerImpl(
    context: Context,
    private val interval: Long,
    private val timeUnit: TimeUnit
) : AutomaticBackupScheduler {

    private val workManager = WorkManager.getInstance(context)
    init {
        // Throws IllegalArgumentException at construction for intervals below WorkManager's
        // periodic minimum, for example 10 minutes against the 15-minute minimum.
        require(timeUnit.toMillis(interval) >= PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
            "The repeat interval must be >= PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS"
        }
    }

    override fun scheduleAutomaticBackupOneTimeJobTask() {
        val workRequest = OneTimeWorkRequest.Builder(AutomaticBackupWorker::class.java)
            .setConstraints(buildConstraints())
            .build()
        // REPLACE cancels any existing one-time backup under this name before enqueuing the new
        // request.
        workManager.enqueueUniqueWork(TAG_ONE_TIME_AUTOMATIC_BACKUP, ExistingWorkPolicy.REPLACE, workRequest)
    }

    override fun scheduleAutomaticBackupJobPeriodicTask() {
        // The first run waits the minimum periodic interval, so no backup starts right after
        // scheduling; later runs follow the given interval.
        val workRequest = PeriodicWorkRequest.Builder(
            AutomaticBackupWorker::class.java,
            interval,
            timeUnit
        )
            .setInitialDelay(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            .setConstraints(buildConstraints())
            .build()
        workManager.enqueueUniquePeriodicWork(
            TAG_PERIODIC_AUTOMATIC_BACKUP,
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    private fun buildConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .apply {
                // setRequiresDeviceIdle is only available from API 23, hence the version check.
                if (SystemVersion.greaterOrEqualToMarshmallow()) {
                    setRequiresDeviceIdle(false)
                }
            }
            .build()
    }

    override fun cancelAutomaticBackupScheduling() {
        workManager.cancelUniqueWork(TAG_ONE_TIME_AUTOMATIC_BACKUP)
        workManager.cancelUniqueWork(TAG_PERIODIC_AUTOMATIC_BACKUP)
    }

    companion object {
        private const val TAG_ONE_TIME_AUTOMATIC_BACKUP = "TAG_ONE_TIME_AUTOMATIC_BACKUP"
        private const val TAG_PERIODIC_AUTOMATIC_BACKUP = "TAG_PERIODIC_AUTOMATIC_BACKUP"
    }

}
