package com.belnonex.evmelix.background.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates workers of a single type; registered per worker class in [EvmeLixWorkerFactory]
 * */
interface SingleWorkerFactory<W : ListenableWorker> {
    /**
     * Called by WorkManager's factory each time a worker of this type is needed.
     */
    fun create(context: Context, params: WorkerParameters): W
}
