package app.inject.setters

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Worker factory that creates its worker without looking at the requested class name.
 */
abstract class SimpleWorkerFactory : WorkerFactory() {
    /**
     * Because workerClassName is ignored, each subclass must be registered only for the one worker
     * class it builds.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        return create(appContext, workerParameters)
    }

    abstract fun create(appContext: Context, workerParameters: WorkerParameters): ListenableWorker?
}
