package app.filepicker

import app.config.FeatureFlags
import app.copymove.worker.CopyMoveScheduler
import app.documents.DocumentNotifier
import app.factories.CleanupJob
import app.functional.Producer
import app.lock.LockManager
import app.upload.schedule.FilePickerScheduler

class FilePickerCancelHandler(
    private val cancelFilePickerUploadJobs: CleanupJob,
    private val filePickerNotifier: DocumentNotifier,
    private val filePickerScheduler: FilePickerScheduler,
    private val filePickerLockManager: LockManager,
    private val copyWorkerScheduler: CopyMoveScheduler
) : Producer {

    /**
     * Unlocks last, so the lock stays held until jobs are cleaned up and scheduled work is
     * cancelled.
     */
    override fun cancelUploads() {
        // Roots are refreshed only when the feature flag is on, and before any cleanup runs.
        if (FeatureFlags.isEnabled()) filePickerNotifier.notifyRootsChanged()

        cancelFilePickerUploadJobs.cleanUp()
        filePickerScheduler.cancelWork()
        filePickerLockManager.unlock()
    }
}
