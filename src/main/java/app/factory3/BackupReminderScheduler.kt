/*
 * Schedules and cancels a daily WorkManager job that runs BackupRemindWorker under one unique
 * name.
 */
package app.factory3

import android.content.Context
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class BackupReminderScheduler(context: Context) {
    private val workManager: WorkManager =
        WorkManager.getInstance(context)

    fun scheduleReminder() {
        // Runs the check once a day, so the reminder is shown at most daily.
        val request = PeriodicWorkRequest
            .Builder(
                BackupRemindWorker::class.java,
                1, TimeUnit.DAYS
            )
            .build()

        // REPLACE swaps any existing schedule under this name for the new request, so repeated
        // calls keep a single job. cancelReminder relies on the same name.
        workManager.enqueueUniquePeriodicWork(
            "BACKUP_REMINDER_TASK",
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }

    fun cancelReminder() {
        workManager.cancelUniqueWork("BACKUP_REMINDER_TASK")
    }

    companion object
}
