package app.dialogs

import com.belnonex.evmelix.R
import android.content.Context
import androidx.annotation.StringRes
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.checkbox.ButtonPairDialog
import app.lifecycle2.Releasable
import task.runner.SafeTaskRunner
import ui.callback.SelectionCallback

/**
 * Launcher for confirm dialogs with analytics tracking.
 * Wraps ButtonPairDialog specifically for confirmation scenarios.
 */
class ConfirmDialogLauncher(
    private val tryCatchExceptionHandler: SafeTaskRunner,
    private val eventTracker: SelectionCallback<Any, Any>
) {
    /**
     * The positive event is tracked before the caller's action runs.
     */
    private fun confirmPositiveClick(
        trackingPage: ScreenState,
        onPositiveClick: Releasable
    ) {
        eventTracker.update(trackingPage, UseCase.UseCaseVariant026())
        onPositiveClick.release()
    }
    
    /**
     * The negative event is tracked before the caller's action runs.
     */
    private fun confirmNegativeClick(
        trackingPage: ScreenState,
        onNegativeClick: Releasable
    ) {
        eventTracker.update(trackingPage, UseCase.UseCaseVariant027())
        onNegativeClick.release()
    }
    
    /**
     * Show a confirmation dialog with analytics tracking.
     * 
     * @param context Android context
     * @param trackingPage Screen state for analytics
     * @param onPositiveClick Releasable to execute on positive action
     * @param onNegativeClick Releasable to execute on negative action
     * @param titleResId String resource ID passed as the negative button text
     */
    fun show(
        context: Context,
        trackingPage: ScreenState,
        onPositiveClick: Releasable,
        onNegativeClick: Releasable,
        @StringRes titleResId: Int
    ) {
        // The open event is recorded before the dialog is built, whatever happens to the dialog
        // afterwards.
        eventTracker.update(trackingPage, UseCase.UseCaseVariant025())
        
        // The caller's resource fills only the negative button; title, message and positive text
        // are fixed here.
        ButtonPairDialog(
            context,
            tryCatchExceptionHandler,
            R.string.battery_optimization_enable_dialog_title,
            R.string.battery_optimization_enable_dialog_message,
            R.string.battery_optimization_disable_button,
            titleResId,
            { confirmPositiveClick(trackingPage, onPositiveClick) },
            { confirmNegativeClick(trackingPage, onNegativeClick) }
        ).show()
    }
}
