package app.inject.setters

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * WorkerFactory for one worker class: the worker's class name is not looked at, every call builds
 * the worker from the context and the parameters.
 */
abstract class BaseWorkerFactory : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        return createWorker(appContext, workerParameters)
    }

    abstract fun createWorker(context: Context, params: WorkerParameters): ListenableWorker?
}
