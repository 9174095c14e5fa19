/*
 * Starts file picking from an activity, but only after two checks run in order. With no network it
 * shows an error message and requests no permission. Otherwise it asks the permissions controller
 * for PICK_FILES and, in that asynchronous callback, either launches the file browser intent or
 * shows a dialog that leads to the app settings.
 */
package app.filepicker4

import android.app.Activity
import app.builder.UiState
import com.belnonex.evmelix.R
import app.crypto.FileProcessingManager
import app.messages.MessagePresenter
import availability.NetworkAvailability
import app.permissions.AppSettingsOpener
import factory.Permission
import factory.PermissionsController

class FilePickerLauncher(
    private val messageBuilderWrapper: MessagePresenter,
    private val networkAvailability: NetworkAvailability,
    private val permissionsController: PermissionsController,
    private val fileProcessingManager: FileProcessingManager
) {
    /**
     * Built once and reused by every permission dialog.
     */
    private val dialogStyle = UiState.Progress(5)

    /**
     * The network check comes first, so no permission prompt appears while offline.
     */
    fun pickFiles(activity: Activity) = when {
        !networkAvailability.isAvailable() -> showNetworkError(activity)
        else -> permissionsController.requestPermission(
            Permission.PICK_FILES
        ) { result ->
            if (result.allNotGrantedMatch()) {
                // Reached when allNotGrantedMatch() on the permission result is true.
                startFilePicker(activity)
            } else {
                showPermissionDialog(activity)
            }
        }
    }

    private fun showNetworkError(activity: Activity) {
        messageBuilderWrapper.showResource(activity, R.string.error_picking_file_no_network)
    }

    /**
     * The result comes back to the activity's onActivityResult under request code 2001, so the
     * handler there must check that same code.
     */
    private fun startFilePicker(activity: Activity) =
        activity.startActivityForResult(
            com.belnonex.evmelix.core.manager.FileProcessingManager.getIntentForUploadWithInternalBrowser(),
            2001
        )

    /**
     * Its action button opens the app settings through AppSettingsOpener.
     */
    private fun showPermissionDialog(activity: Activity) {
        messageBuilderWrapper.showWithAction(
            activity,
            R.string.permission_needed_title,
            dialogStyle,
            R.string.go_to_settings,
            AppSettingsOpener(activity)
        )
    }
}
