/*
 * Supplies WorkManager with workers. createWorker ignores workerClassName and always returns the
 * BackupWorker that the subclass's createBackupWorker builds from the given context and
 * parameters.
 */
package app.backup.scheduling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belnonex.evmelix.backup.worker.backup.BackupWorker
import androidx.work.WorkerFactory

abstract class BackupWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        return createBackupWorker(appContext, workerParameters)
    }

    /**
     * Called for every worker request this factory receives.
     */
    abstract fun createBackupWorker(
        appContext: Context,
        workerParameters: WorkerParameters
    ): BackupWorker
}
