/*
 * Keeps the seven collaborators it is given at construction and hands them, after the context and
 * worker parameters, to a new DeleteBrokenFilesWorker on each createWorker call.
 */
package app.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.backgroundjob.repository.BackgroundJobTemplateEnqueuer
import app.cache3.FileOpener
import app.delete.DeleteJobScheduler
import app.inject.setters.BaseWorkerFactory
import app.lorberex.CacheStore
import app.service2.ServiceRequester
import app.timeline.source.EntityLockManager
import com.belnonex.evmelix.background.worker.delete_broken_files.DeleteBrokenFilesWorker
import ui.callbacks.ExtendedListener

/**
 * Makes the DeleteBrokenFilesWorker with the dependencies it is built with.
 */
class DeleteBrokenFilesWorkerFactory internal constructor(
    private val uploadBackgroundJobInfoRepository: BackgroundJobTemplateEnqueuer,
    private val metaLoader: FileOpener,
    private val encryptedFilePredicate: ExtendedListener,
    private val requestStorage: CacheStore,
    private val filesLoadingModel: ServiceRequester,
    private val deleteWorkerScheduler: DeleteJobScheduler,
    private val lockManager: EntityLockManager
) : BaseWorkerFactory() {
    /**
     * Each call builds a fresh worker, but all workers from one factory share the same
     * collaborator instances, such as its lock manager and scheduler. The arguments are passed by
     * position, so they must stay in the order the worker's constructor declares them.
     */
    override fun createWorker(context: Context, params: WorkerParameters) =
        DeleteBrokenFilesWorker(
            context,
            params,
            uploadBackgroundJobInfoRepository,
            metaLoader,
            encryptedFilePredicate,
            requestStorage,
            filesLoadingModel,
            deleteWorkerScheduler,
            lockManager
        )
}
