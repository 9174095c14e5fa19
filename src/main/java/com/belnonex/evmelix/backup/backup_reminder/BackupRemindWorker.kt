/*
 * Compares the date from backupDateProvider with the current time and reports the elapsed whole
 * days to serviceCallback once they exceed 30; doWork finishes with success either way, so a
 * missing or recent date causes no retry.
 */
package com.belnonex.evmelix.backup.backup_reminder

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.factory3.DateSupplier
import app.factory3.IntCallback
import java.util.Date
import java.util.concurrent.TimeUnit

class BackupRemindWorker(context: Context,
                         workerParameters: WorkerParameters,
                         private val serviceCallback: IntCallback,
                         private val backupDateProvider: DateSupplier)
    : Worker(context, workerParameters) {

    private fun daysSinceLastBackup(currentDate: Date): Int? {
        val lastBackupDate = backupDateProvider.now()
        return lastBackupDate?.run {
            // The conversion truncates: 30 days and 23 hours gives 30, which is not overdue, while
            // a provider date later than now gives a negative count.
            TimeUnit.DAYS.convert(currentDate.time - this.time, TimeUnit.MILLISECONDS).toInt()
        }
    }

    private fun isBackupOverdue(daysFromLastSuccessfulBackup: Int) =
            daysFromLastSuccessfulBackup > 30

    override fun doWork(): Result {
        daysSinceLastBackup(Date())?.run {
            if (isBackupOverdue(this)) {
                serviceCallback.accept(this)
            }
        }
        return Result.success()
    }

    companion object

}
