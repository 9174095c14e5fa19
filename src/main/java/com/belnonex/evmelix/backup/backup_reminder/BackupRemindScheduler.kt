package com.belnonex.evmelix.backup.backup_reminder

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BackupRemindScheduler @Inject constructor(
    context: Context
) {

    companion object {
        private const val BACKUP_REMINDER_TASK = "BACKUP_REMINDER_TASK"
    }

    // region Members
    private val workManager = WorkManager.getInstance(context)
    // endregion

    // region Public methods
    fun schedulePeriodicTask() {
        // Runs the check once a day, so the reminder is shown at most daily.
        val workRequest = PeriodicWorkRequest.Builder(BackupRemindWorker::class.java, 1, TimeUnit.DAYS)
            .build()

        // REPLACE cancels any existing work under this name, so repeated scheduling leaves only
        // one reminder task.
        workManager.enqueueUniquePeriodicWork(BACKUP_REMINDER_TASK, ExistingPeriodicWorkPolicy.REPLACE, workRequest)
    }

    fun stopPeriodicTask() {
        workManager.cancelUniqueWork(BACKUP_REMINDER_TASK)
    }
    // endregion
}
