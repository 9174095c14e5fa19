/*
 * Promotes a CoroutineWorker to a foreground service so that a refused start is logged and does
 * not throw out of the worker.
 */
package app.fileops2

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import app.log.Log2

internal object ForegroundHelper {

    /** Calls `setForeground()` and handles [ForegroundServiceStartNotAllowedException] */
    suspend fun CoroutineWorker.setForegroundSafely(workerInfo: ForegroundInfo) {
        // Anonymous classes have no simple name, so the tag falls back to a fixed string.
        val workerLogTag = this::class.simpleName
            ?: "COPY_MOVE_DELETE_WORKER"

        // ForegroundServiceStartNotAllowedException exists only from API 31 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            setForeground(workerInfo)
            return
        }

        // From API 31 on, the system can refuse the start. The exception is then caught and
        // logged, and the worker goes on without foreground status.
        try {
            setForeground(workerInfo)
        } catch (fgndServiceStartEx: ForegroundServiceStartNotAllowedException) {
            Log2.error(workerLogTag, "Battery optimisation enabled, unable start ForegroundService")
            Log2.errorWithException(workerLogTag, fgndServiceStartEx)
        }
    }
}
