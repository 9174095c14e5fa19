/*
 * Enqueues and cancels the background file-picker worker through WorkManager. The job uses a
 * unique name, so calling schedulePeriodicWork more than once never creates duplicate jobs.
 */
package app.upload.schedule

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker
import java.util.concurrent.TimeUnit

/**
 * Runs FilePickerBackgroundJobWorker as a unique periodic job that needs a connected network.
 */
internal class FilePickerScheduler(context: Context) {

    private val workManager = WorkManager.getInstance(context)

    private fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    fun cancelWork() {
        // Cancels two unique names. schedulePeriodicWork in this class enqueues only the first, so
        // the second covers work registered under the worker's class name.
        workManager.cancelUniqueWork("PERIODIC_FILE_PICKER_WORK_UNIT")
        workManager.cancelUniqueWork("FilePickerBackgroundJobWorker")
    }

    fun schedulePeriodicWork() {
        // 900000 ms is 15 minutes, which is WorkManager's minimum periodic interval.
        val intervalMillis = 900000L
        val constraints = createConstraints()

        val request = PeriodicWorkRequest.Builder(
            FilePickerBackgroundJobWorker::class.java,
            intervalMillis,
            TimeUnit.MILLISECONDS
        )
            .setConstraints(constraints)
            .build()

        // With KEEP, an already enqueued job with this name is left as it is. Calling this again
        // neither resets its schedule nor applies changed constraints.
        workManager.enqueueUniquePeriodicWork(
            "PERIODIC_FILE_PICKER_WORK_UNIT",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }
}
