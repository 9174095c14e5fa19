/*
 * Reacts to changes in the auto-upload source folders while camera upload is enabled. It keeps the
 * last auto-uploadable selection and compares each new one against it. An empty selection
 * deactivates upload; a different one flags the folders as changed and asks for permissions and
 * activation.
 */
package app.files.sync

import app.camera.upload2.CameraUploadActivationController
import app.domain.repository.AutoUploadSourceFolder
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class CameraUploadFolderObserver(private val preferenceSettingsManager: PreferenceSettingsManager,
                                      private val cameraUploadActivationController: CameraUploadActivationController) {

    private var folders = emptyList<AutoUploadSourceFolder>()
    /**
     * This is false until the first list arrives, so that list is only recorded and never
     * deactivates or reactivates upload.
     */
    private var hasReceivedFolders = false

    private fun isSameSelection(list: List<AutoUploadSourceFolder>): Boolean {
        // The comparison ignores order: old [A, B] and new [B, A] match, so nothing happens, while
        // new [A] differs in size and counts as changed.
        return list.size == folders.size && folders.all { list.contains(it) }
    }

    fun onFoldersChanged(folderList: List<AutoUploadSourceFolder>) {
        val cameraUploadEnabled = preferenceSettingsManager.isCameraUploadEnabled()
        val list = folderList
            .filter { it.isAutoUploadable }

        if (cameraUploadEnabled && hasReceivedFolders) {
            when {
                /* no folder is selected any more: camera upload is deactivated */
                list.isEmpty() -> cameraUploadActivationController.deactivateUpload()
                !isSameSelection(list) -> {
                    preferenceSettingsManager.setCameraUploadFoldersChanged(true)
                    cameraUploadActivationController.requestPermissionsAndActivate(true)
                }
            }
        }
        // The selection is recorded even while camera upload is off, so later changes compare
        // against the latest list.
        folders = list
        hasReceivedFolders = true
    }
}
