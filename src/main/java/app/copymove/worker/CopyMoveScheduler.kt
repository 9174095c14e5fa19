/*
 * Schedules copy or move jobs as one-time WorkManager requests run by CopyMoveWorker, and lets
 * callers watch or cancel them. Both public enqueue methods go through enqueueWork, which packs
 * the request key, mode, silent flag and chunk size into input data, tags the request and enqueues
 * it as unique work named by the request key. Callers watch it through the returned LiveData and
 * cancel it by the same tag.
 */
package app.copymove.worker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.WorkInfo
import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

class CopyMoveScheduler(context: Context) {

    /**
     * WorkManager is looked up only on first use, not at construction.
     */
    private val workManagerLazy: Lazy<WorkManager> = lazy { WorkManager.getInstance(context) }

    private fun getWorkManager() = workManagerLazy.value

    fun cancelByTag(tag: String) {
        getWorkManager().cancelAllWorkByTag(tag)
    }

    fun enqueueCopy(filesToCopyKey: String, tag: String): LiveData<WorkInfo> = enqueueWork(
        filesToCopyKey = filesToCopyKey,
        copyMode = true,
        tag = tag
    )

    fun enqueueMove(
        filesToCopyKey: String,
        tag: String,
        silent: Boolean = false
    ): LiveData<WorkInfo> = enqueueWork(
        filesToCopyKey = filesToCopyKey,
        copyMode = false,
        tag = tag,
        silentMode = silent
    )

    private fun enqueueWork(
        filesToCopyKey: String,
        copyMode: Boolean,
        tag: String,
        silentMode: Boolean = false,
        chunkSize: Int = 50
    ): LiveData<WorkInfo> {
        val workRequestBuilder: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(CopyMoveWorker::class.java)
                .run {
                    // Asks for expedited execution; when the app's expedited quota is used up, the
                    // work still runs as ordinary work.
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }

        val data: Data = Data.Builder()
            .putString("REQUEST_KEY", filesToCopyKey)
            .putBoolean("COPY_MODE_KEY", copyMode)
            .putBoolean("COPY_MODE_SILENT_KEY", silentMode)
            .putInt("CHUNK_SIZE_KEY", chunkSize)
            .build()

        val request: OneTimeWorkRequest =
            workRequestBuilder.run {
                setInputData(data)
                addTag(tag)
                build()
            }

        // REPLACE means that enqueueing the same key again cancels any pending or running work
        // under that name and runs the new request instead.
        getWorkManager().enqueueUniqueWork(
            filesToCopyKey,
            ExistingWorkPolicy.REPLACE,
            request
        )

        return getWorkManager().getWorkInfoByIdLiveData(request.id) as LiveData<WorkInfo>
    }
}
