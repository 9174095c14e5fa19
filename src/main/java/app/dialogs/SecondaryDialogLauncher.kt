/*
 * Shows a confirm-or-cancel dialog with fixed title, description, OK and cancel strings, and
 * reports analytics. One event is sent when the dialog is shown and a separate event for each
 * button, before the matching Releasable runs.
 */
package app.dialogs

import com.belnonex.evmelix.R
import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.checkbox.ButtonPairDialog
import app.lifecycle2.Releasable
import task.runner.SafeTaskRunner
import ui.callback.SelectionCallback

class SecondaryDialogLauncher(
    private val tryCatchExceptionHandler: SafeTaskRunner,
    private val eventTracker: SelectionCallback<Any, Any>
) {
    /**
     * Sends the tracking event before releasing the callback, so the event is recorded before the
     * caller's action runs.
     */
    private fun confirmPositiveClick(
        trackingPage: ScreenState,
        onPositiveClick: Releasable
    ) {
        eventTracker.update(trackingPage, UseCase.UseCaseVariant208())
        onPositiveClick.release()
    }

    private fun confirmNegativeClick(
        trackingPage: ScreenState,
        onNegativeClick: Releasable
    ) {
        eventTracker.update(trackingPage, UseCase.UseCaseVariant207())
        onNegativeClick.release()
    }

    fun show(
        context: Context,
        trackingPage: ScreenState,
        onPositiveClick: Releasable,
        onNegativeClick: Releasable
    ) {
        // The shown event is sent before the dialog is built, so it is recorded even if building
        // or showing the dialog fails.
        eventTracker.update(trackingPage, UseCase.UseCaseVariant206())
        // The positive lambda is bound to the OK string and the negative lambda to the cancel
        // string, by argument order.
        ButtonPairDialog(
            context,
            tryCatchExceptionHandler,
            R.string.auto_upload_alert_title_no_selected_folders,
            R.string.auto_upload_alert_description_no_selected_folders,
            R.string.ok_btn_title,
            R.string.cancel_btn_title,
            { confirmPositiveClick(trackingPage, onPositiveClick) },
            { confirmNegativeClick(trackingPage, onNegativeClick) }
        ).show()
    }
}
