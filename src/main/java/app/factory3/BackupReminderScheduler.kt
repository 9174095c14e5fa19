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
        // 900000 ms is 15 minutes.
        val request = PeriodicWorkRequest
            .Builder(
                BackupRemindWorker::class.java,
                900000L, TimeUnit.MILLISECONDS
            )
            .build()

        // cancelReminder uses this same unique name, so both strings must match.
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
