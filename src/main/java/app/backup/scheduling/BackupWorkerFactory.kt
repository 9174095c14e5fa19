package app.backup.scheduling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belnonex.evmelix.backup.worker.backup.BackupWorker
import app.work.F_2

/**
 * Ignores the requested worker class name and always builds a backup worker.
 */
abstract class BackupWorkerFactory : F_2() {

    /**
     * The workerClassName parameter is not checked, so every request from this factory gets a
     * backup worker.
     */
    override fun a(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        return createBackupWorker(appContext, workerParameters)
    }

    abstract fun createBackupWorker(
        appContext: Context,
        workerParameters: WorkerParameters
    ): BackupWorker
}
