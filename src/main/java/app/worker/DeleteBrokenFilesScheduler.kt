/*
 * Schedules and cancels a periodic DeleteBrokenFilesWorker run through WorkManager under one
 * unique work name, so scheduling and cancelling always address the same job.
 */
package app.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.belnonex.evmelix.background.worker.delete_broken_files.DeleteBrokenFilesWorker
import java.util.concurrent.TimeUnit

class DeleteBrokenFilesScheduler(context: Context) {

    private val workManager = WorkManager.getInstance(context)

    fun cancelBrokenFilesTask() {
        workManager.cancelUniqueWork(DELETE_BROKEN_FILES_TASK)
    }

    fun scheduleBrokenFilesTask() {
        val unit = TimeUnit.MILLISECONDS
        // Runs every 900000 ms, which is 15 minutes and the smallest periodic interval WorkManager
        // allows. It runs only while a network is connected, and retries back off linearly from
        // 30000 ms.
        val request = PeriodicWorkRequest.Builder(
            DeleteBrokenFilesWorker::class.java,
            900000L, unit
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, unit)
            .build()

        // CANCEL_AND_REENQUEUE replaces any existing job with this name. Calling schedule again
        // therefore restarts the job with the new request instead of adding a second one.
        workManager.enqueueUniquePeriodicWork(
            DELETE_BROKEN_FILES_TASK,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            request
        )
    }

    companion object {
        const val DELETE_BROKEN_FILES_TASK = "DELETE_BROKEN_FILES_TASK"
    }
}
