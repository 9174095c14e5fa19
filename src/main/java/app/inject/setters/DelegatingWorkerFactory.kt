/*
 * Routes WorkManager worker creation to a factory chosen by worker class. The constructor injects
 * every factory field through the app component and then fills a class-to-factory map.
 * createWorker rewrites legacy class names, loads the class and looks up its factory in that map.
 * Class names that cannot be loaded, and classes with no registered factory, yield null.
 */
package app.inject.setters

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.backup.scheduling.BackupWorkerFactory
import autoupload2.AppWorkerFactory
import app.worker.DeleteBrokenFilesWorkerFactory
import app.upload.worker.BaseWorkerFactory
import com.belnonex.evmelix.background.worker.delete_broken_files.DeleteBrokenFilesWorker
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorker
import com.belnonex.evmelix.backup.job_service.AutomaticBackupWorker
import com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory
import com.belnonex.evmelix.backup.worker.backup.BackupWorker
import com.belnonex.evmelix.backup.worker.restore.RestoreBackupWorker
import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker
import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker
import com.belnonex.evmelix.filesystem.delete.DeleteWorker
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadWorker
import com.belnonex.evmelix.loading.auto_upload_scheduler.uri_triggered.UriTriggeredUploadWorker
import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker
import com.belnonex.evmelix.widget.actions.share.worker.UploadAndShareFileWorker
import app.copymove.worker.BaseWorker
import app.delete.DeleteWorkerFactory
import app.store.UploadWorkerBase
import injection.Injector
import app.factory3.BackupReminderWorkerFactory
import app.restore.scheduling.RestoreBackupWorkerFactory
import app.share.upload.UploadAndShareWorkerFactory
import app.upload.factory.WorkerFactoryBase
import javax.inject.Inject

/**
 * The context is used only to reach the injection component; workers get the context that
 * WorkManager passes to createWorker.
 */
class DelegatingWorkerFactory(context: Context) : WorkerFactory() {
    @Inject
    lateinit var backupWorkerFactory: BackupWorkerFactory

    @Inject
    lateinit var restoreWorkerFactory: RestoreBackupWorkerFactory

    @Inject
    lateinit var backupRemindWorkerFactory: BackupReminderWorkerFactory

    @Inject
    lateinit var cameraUploadBackgroundJobWorkerFactory: BaseWorkerFactory

    @Inject
    lateinit var filePickerBackgroundJobWorkerFactory: UploadWorkerBase

    @Inject
    lateinit var uploadAndShareFileWorkerFactory: UploadAndShareWorkerFactory

    @Inject
    lateinit var copyWorkerFactory: BaseWorker

    @Inject
    lateinit var deleteWorkerFactory: DeleteWorkerFactory

    @Inject
    lateinit var automaticUploadWorkerFactory: AppWorkerFactory

    @Inject
    lateinit var deleteBrokenFilesWorkerFactory: DeleteBrokenFilesWorkerFactory

    @Inject
    lateinit var uriTriggeredWorker: WorkerFactoryBase

    /** The registry the automatic backup worker's factory is registered with (EvmeLixWorkerFactory.register). */
    @Inject
    lateinit var workerFactory: EvmeLixWorkerFactory

    /**
     * Keyed by the exact Class, so a subclass of a registered worker finds no entry; each key
     * holds one factory, and a later put for the same key would replace the earlier one.
     */
    private val factories = HashMap<Class<out ListenableWorker>, WorkerFactory>()

    init {
        // Must come first, because the puts below read the lateinit fields this call sets, and
        // reading an unset lateinit field throws.
        Injector.component(context).inject(this)
        factories[BackupWorker::class.java] = backupWorkerFactory
        factories[RestoreBackupWorker::class.java] = restoreWorkerFactory
        factories[BackupRemindWorker::class.java] = backupRemindWorkerFactory
        factories[CameraUploadBackgroundJobWorker::class.java] = cameraUploadBackgroundJobWorkerFactory
        factories[FilePickerBackgroundJobWorker::class.java] = filePickerBackgroundJobWorkerFactory
        factories[UploadAndShareFileWorker::class.java] = uploadAndShareFileWorkerFactory
        factories[CopyMoveWorker::class.java] = copyWorkerFactory
        factories[DeleteWorker::class.java] = deleteWorkerFactory
        factories[AutomaticUploadWorker::class.java] = automaticUploadWorkerFactory
        factories[DeleteBrokenFilesWorker::class.java] = deleteBrokenFilesWorkerFactory
        factories[UriTriggeredUploadWorker::class.java] = uriTriggeredWorker
        // Twelve worker classes are registered; any other class that reaches createWorker gets
        // null.
        factories[AutomaticBackupWorker::class.java] = workerFactory
    }

    /**
     * Example: a request stored as the old camera_upload BackgroundJobWorker name resolves to
     * CameraUploadBackgroundJobWorker and is built by cameraUploadBackgroundJobWorkerFactory. The
     * delegate still receives the original, unresolved workerClassName.
     */
    override fun createWorker(context: Context, workerClassName: String, params: WorkerParameters): ListenableWorker? {
        val workerClass = try {
            Class.forName(LegacyWorkerNames.resolve(workerClassName)).asSubclass(ListenableWorker::class.java)
        } catch (e: ClassNotFoundException) {
            // A name that no longer loads returns null and leaves the decision to WorkManager,
            // instead of throwing.
            return null
        }
        // A class that loads but has no registered factory also returns null.
        return factories[workerClass]?.createWorker(context, workerClassName, params)
    }

    /**
     * Maps outdated worker class names to the current worker classes.
     */
    object LegacyWorkerNames {
        /**
         * WorkManager persists the worker class name with each enqueued request, so requests saved
         * under these old names still need to find the renamed classes.
         */
        private val legacyNames = mapOf(
            "com.belnonex.evmelix.background.automatic_upload_scheduler.AutomaticUploadWorker" to
                AutomaticUploadWorker::class.java.name,
            "com.belnonex.evmelix.loading.camera_upload.worker.BackgroundJobWorker" to
                CameraUploadBackgroundJobWorker::class.java.name,
        )

        fun resolve(className: String): String {
            // Names not in the table pass through unchanged, so current names cost only one map
            // lookup.
            return legacyNames[className] ?: className
        }
    }
}
