/*
 * Restarts or stops camera upload when the set of auto-uploadable folders changes, but only if
 * camera upload was already on when this object was created. The first list only records a
 * baseline, and each later list is compared with the previous selection.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

import javax.inject.Inject

class OnChangeAutoUploadStatus @Inject constructor(
        private val preferenceSettingsManager: PreferenceSettingsManager,
        private val cameraUploadActivationController: CameraUploadActivationController,
) {

    /**
     * Read once at construction, so a later change to the preference does not affect this object.
     */
    private val wasActivatedBefore = preferenceSettingsManager.cameraPhotoUpload()
    private var previousWasInit = false
    private var previousActiveFolders = listOf<AutoUploadSourceFolder>()

    fun changeOnNewData(folderList: List<AutoUploadSourceFolder>) {
        val selectedFolders = folderList.filter(AutoUploadSourceFolder::isAutoUploadable)

        // Skips the first call: a first list [A] is only stored, and a second list [A, B] then
        // triggers a restart.
        if (wasActivatedBefore && previousWasInit) {
            if (selectedFolders.isEmpty()) {
                cameraUploadActivationController.deactivate()
            } else if (!hasSameFoldersAsBefore(selectedFolders)) {
                // folder list had been updated so restart the camera upload
                cameraUploadActivationController.deactivate()
                preferenceSettingsManager.setCameraPhotoUpload(true)
                cameraUploadActivationController.activate()
            }
        }

        previousActiveFolders = selectedFolders
        previousWasInit = true
    }

    /**
     * Ignores order: the sizes match and every old folder is present, so going from [A, B] to [B,
     * A] counts as unchanged.
     */
    private fun hasSameFoldersAsBefore(newList: List<AutoUploadSourceFolder>): Boolean =
            newList.size == previousActiveFolders.size
                    && previousActiveFolders.all(newList::contains)

}
