/*
 * Shows a horizontal progress bar from 0 to 100 in a SafeProgressDialog with one Cancel button.
 * setProgressValue sets the bar and shows the dialog on every call, and dismissDialog hides it.
 * Pressing Cancel dismisses the dialog and then invokes the supplied SessionCallback.
 */
package app.scanner

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import app.ui.progress2.SafeProgressDialog
import callback.SessionCallback
import com.belnonex.evmelix.R

/**
 * Управляет диалоговым окном прогресса.
 */
class ProgressDialogController(
    context: Context,
    private val onCancelClick: SessionCallback
)  {
    private val progressDialog = SafeProgressDialog(context).apply {
        setIndeterminate(false)
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        setTitle(this.context.getString(R.string.scanner_displaying_documents))
        max = MAX_PROGRESS_VALUE
        // Back presses and outside touches cannot close the dialog, so the Cancel button is the
        // only way to reach onCancelClick.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            this.context.getString(R.string.cancel)
        ) { dialog, _ -> onCancelButtonClicked(dialog) }
    }

    private fun onCancelButtonClicked(dialog: DialogInterface) {
        dialog.dismiss()
        onCancelClick()
    }

    /** Закрывает прогресс-диалог. */
    fun dismissDialog() {
        progressDialog.dismiss()
    }

    /** Устанавливает значение прогресса и показывает диалог. */
    fun setProgressValue(value: Int) {
        progressDialog.progress = value
        progressDialog.show()
    }
}

private const val MAX_PROGRESS_VALUE = 100
