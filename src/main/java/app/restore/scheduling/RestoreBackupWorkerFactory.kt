/*
 * Sends every worker creation request to one abstract method that always returns a
 * RestoreBackupWorker.
 */
package app.restore.scheduling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.belnonex.evmelix.backup.worker.restore.RestoreBackupWorker

abstract class RestoreBackupWorkerFactory: WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker {
        // The requested class name is ignored, so this factory builds a restore worker for any
        // enqueued class.
        return createWorker(appContext, workerParameters)
    }

    abstract fun createWorker(appContext: Context, workerParameters: WorkerParameters): RestoreBackupWorker
}
