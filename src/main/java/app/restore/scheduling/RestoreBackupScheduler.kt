/*
 * Schedules a one-time restore job through WorkManager as unique work and returns a LiveData that
 * tracks that job. The connection type reaches the worker as the enum's ordinal in its input data,
 * so the worker must decode it using the same NetworkType order. A new request replaces any
 * pending or running one under the same name. The WorkManager instance is fetched lazily on the
 * first schedule or cancel call.
 */
package app.restore.scheduling

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.backup6.NetworkType
import com.belnonex.evmelix.backup.worker.restore.RestoreBackupWorker
import java.util.concurrent.TimeUnit

class RestoreBackupScheduler(context: Context) : RestoreScheduler {

    companion object {
        /**
         * Key under which the connection type is stored in the worker's input data.
         */
        const val CONNECTION_TYPE_KEY = "CONNECTION_TYPE_KEY"
        const val WORKER_TAG = "RESTORE_WORKER"

        private const val workName = "RestoreWorkerScheduler"
        private fun createWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
    }

    /**
     * Built on first use rather than in the constructor, so creating the scheduler does not touch
     * WorkManager.
     */
    private val workManagerLazy = lazy { createWorkManager(context) }

    private fun buildInputData(connectionType: NetworkType): Data {
        // Only the ordinal is stored, so reordering NetworkType constants changes how already
        // enqueued work reads its value.
        return Data.Builder()
            .putInt(CONNECTION_TYPE_KEY, connectionType.ordinal)
            .build()
    }

    private fun getWorkManager(): WorkManager = workManagerLazy.value

    private fun buildConstraints(): Constraints = Constraints.Builder()
        .setRequiresDeviceIdle(false)
        .build()

    override fun scheduleRestore(connectionType: NetworkType): LiveData<WorkInfo?> {
        val workRequest = OneTimeWorkRequestBuilder<RestoreBackupWorker>()
            .addTag(WORKER_TAG)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            .setInputData(buildInputData(connectionType))
            .setConstraints(buildConstraints())
            .build()

        getWorkManager()
            .enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )

        // Observers follow this request's id only, so a later replacement will not show up in the
        // returned LiveData.
        return getWorkManager().getWorkInfoByIdLiveData(workRequest.id)
    }

    override fun cancelRestore() {
        // Cancels by unique name, which stops whichever request currently holds that name.
        getWorkManager().cancelUniqueWork(workName)
    }
}
