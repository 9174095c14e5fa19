/*
 * Stops all file-picker upload activity. It notifies that roots changed when the feature flag is
 * on, runs the cleanup job, cancels scheduled picker work, and then clears the picker lock.
 */
package app.filepicker

import features.FeatureFlags
import app.copymove.worker.CopyMoveScheduler
import app.documents.DocumentNotifier
import app.factories.CleanupJob
import app.lock.LockManager
import app.upload.schedule.FilePickerScheduler

class FilePickerCancelHandler internal constructor(
    private val cancelFilePickerUploadJobs: CleanupJob,
    private val filePickerNotifier: DocumentNotifier,
    private val filePickerScheduler: FilePickerScheduler,
    private val filePickerLockManager: LockManager,
    private val copyWorkerScheduler: CopyMoveScheduler
) {

    fun cancelUploadJobs() {
        // The roots notification is sent only when the global feature flag is enabled, and it
        // comes before any cancellation.
        if (FeatureFlags.isEnabled()) filePickerNotifier.notifyRootsChanged()

        cancelFilePickerUploadJobs.cleanUp()
        filePickerScheduler.cancelWork()
        filePickerLockManager.clear()
    }
}
