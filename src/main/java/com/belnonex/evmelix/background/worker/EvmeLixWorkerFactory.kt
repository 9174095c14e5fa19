/*
 * Creates WorkManager workers by looking up a factory registered for each worker class. Callers
 * register one SingleWorkerFactory per class through register(). createWorker() then resolves the
 * class name passed in, first rewriting a renamed worker's old name to its current one, and hands
 * construction to the matching factory.
 */
package com.belnonex.evmelix.background.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvmeLixWorkerFactory @Inject constructor() : WorkerFactory() {
    private val factories =
        hashMapOf<Class<out ListenableWorker>, SingleWorkerFactory<out ListenableWorker>>()

    fun <W : ListenableWorker> register(workerClass: Class<W>, factory: SingleWorkerFactory<W>) {
        // Keyed by the Class object, so registering the same class again replaces its earlier
        // factory.
        factories[workerClass] = factory
    }


    override fun createWorker(
        context: Context,
        workerClassName: String,
        params: WorkerParameters,
    ): ListenableWorker? {
        val workerClass = try {
            Class.forName(WorkerClassNameFixer.fixIfRequired(workerClassName))
                .asSubclass(ListenableWorker::class.java)
        } catch (e: ClassNotFoundException) {
            // A name that no longer resolves to any class yields null rather than an exception.
            return null
        }
        // A class that resolves but has no registered factory is treated as a setup error and
        // throws.
        val factory = factories[workerClass] ?: throw IllegalArgumentException(
            "There is no registered factory for $workerClassName"
        )
        return factory.create(context, params)
    }

    /**
     * Maps the old class name of a renamed worker to its current one,
     * so that a registered factory is still found for work stored under the old name.
     */
    object WorkerClassNameFixer{

        private val exampleWorkerClassName = Pair(
            "com.belnonex.evmelix.background.automatic_upload_scheduler.AutomaticUploadWorker",
            "com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadWorker"
        )

        /**
         * Only an exact match of the stored old name is rewritten; any other name is returned
         * unchanged.
         */
        fun fixIfRequired(className: String): String{
            return when(className == exampleWorkerClassName.first){
                true ->{
                    exampleWorkerClassName.second
                }
                else ->{
                    className
                }
            }
        }
    }
}
