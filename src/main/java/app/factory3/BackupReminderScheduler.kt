package app.factory3

import android.content.Context
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorker
import app.work.D_2
import app.work.g_2
import app.work.w_2
import java.util.concurrent.TimeUnit

class BackupReminderScheduler(context: Context) {
    private val workManager: D_2 =
        D_2.h(context)

    fun scheduleReminder() {
        // 900000 ms is 15 minutes.
        val request = w_2
            .a_2(
                BackupRemindWorker::class.java,
                900000L, TimeUnit.MILLISECONDS
            )
            .b()

        // cancelReminder uses this same unique name, so both strings must match.
        workManager.e(
            "BACKUP_REMINDER_TASK",
            g_2.REPLACE,
            request
        )
    }

    fun cancelReminder() {
        workManager.b("BACKUP_REMINDER_TASK")
    }

    companion object
}
