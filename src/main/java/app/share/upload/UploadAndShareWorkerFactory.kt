/*
 * Builds UploadAndShareFileWorker instances for WorkManager, giving each one the context, worker
 * parameters and the five dependencies passed to this factory's constructor.
 */
package app.share.upload

import android.content.Context
import androidx.work.WorkerParameters
import com.belnonex.evmelix.widget.actions.share.worker.UploadAndShareFileWorker
import app.notify.manager.NotificationHost
import app.crypto.DirectoryRepository
import files.sharing.LibrarySnapshotSource
import app.events6.EventRegistrar
import app.inject.setters.BaseWorkerFactory

class UploadAndShareWorkerFactory(
    private val uploadAndShareFileRepository: UploadAndShareFileRepository,
    private val notificationManager: NotificationHost,
    private val uploadAndShareFileEventEmitter: EventRegistrar,
    private val cachedRemoteFileMgr: DirectoryRepository,
    private val sharedFileRepository: LibrarySnapshotSource
) : BaseWorkerFactory() {
    /**
     * A new worker is made on every call, and all of them share the same dependency instances held
     * by this factory.
     */
    override fun createWorker(context: Context, params: WorkerParameters) =
        UploadAndShareFileWorker(
            context,
            params,
            uploadAndShareFileRepository,
            notificationManager,
            uploadAndShareFileEventEmitter,
            cachedRemoteFileMgr,
            sharedFileRepository
        )
}
