/*
 * Runs the upload screen as a PermissionFlow step. requestPermission attaches the activity to the
 * message manager, makes the upload click complete the flow, and subscribes the manager to upload
 * progress. dismiss hides and clears the message and unsubscribes the manager.
 */
package app.upload5

import android.app.Activity
import app.permission.Completion
import app.permission.PermissionFlow
import app.service2.ServiceRequester
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService

class UploadScreenPresenter(
    private val uploadMessageManager: UploadMessageManager,
    private val filesLoadingModel: ServiceRequester
) : PermissionFlow {

    override fun requestPermission(activity: Activity, showUploadScreenHandler: Completion) {
        uploadMessageManager.attachActivity(activity)
        // The completion passed in runs only when the user clicks upload, not when this method
        // returns.
        uploadMessageManager.setOnUploadClickAction { dismissUploadScreen(showUploadScreenHandler) }

        filesLoadingModel.withService { showUploadProgress(it as ProgressDisplayViewService) }
    }

    override fun dismiss() {
        uploadMessageManager.hideMessage()
        uploadMessageManager.clearMessage()

        filesLoadingModel.withService { hideUploadProgress(it as ProgressDisplayViewService) }
    }

    private fun dismissUploadScreen(handler: Completion) {
        handler.onComplete()
    }

    private fun showUploadProgress(service: ProgressDisplayViewService) {
        service.addListener(uploadMessageManager)
    }

    private fun hideUploadProgress(service: ProgressDisplayViewService) {
        service.removeListener(uploadMessageManager)
    }
}
