/*
 * Schedules a one-time deletion worker through WorkManager and returns a LiveData that follows
 * that request's progress. The request key, chunk size and silent flag go to the worker as input
 * data. The key also names the unique work, and the tag groups requests so that cancelByTag can
 * stop them together.
 */
package app.delete

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belnonex.evmelix.filesystem.delete.DeleteWorker

class DeleteJobScheduler(context: Context) {

    /**
     * WorkManager is looked up on first use, so constructing the scheduler does not touch
     * WorkManager.
     */
    private val workManager by lazy { createWorkManager(context) }

    /**
     * Cancels every request that carries this tag, including requests enqueued under different
     * keys.
     */
    fun cancelByTag(tag: String) {
        workManager.cancelAllWorkByTag(tag)
    }

    fun enqueueDelete(filesToDeleteKey: String, tag: String, silent: Boolean = false, chunkSize: Int = 200): LiveData<WorkInfo> {
        val workerClassName = DeleteWorker::class.java
        val workRequestBuilder = OneTimeWorkRequest.Builder(workerClassName)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

        val data = Data.Builder()
            .putString("REQUEST_KEY", filesToDeleteKey)
            .putInt("CHUNK_SIZE_KEY", chunkSize)
            .putBoolean("SILENT_DELETE_KEY", silent)
            .build()

        val workRequest = workRequestBuilder
            .setInputData(data)
            .addTag(tag)
            .build()
        // A new request for the same key replaces the pending one
        workManager.enqueueUniqueWork(filesToDeleteKey, ExistingWorkPolicy.REPLACE, workRequest)
        // The LiveData tracks the id of this particular request, not the unique name, so a later
        // replacement for the same key is not reported here.
        return workManager.getWorkInfoByIdLiveData(workRequest.id) as LiveData<WorkInfo>
    }

    private fun createWorkManager(context: Context) = WorkManager.getInstance(context)
}
