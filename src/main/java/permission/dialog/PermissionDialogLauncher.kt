/*
 * Shows the files-permission dialog with confirm and deny actions that run the given callbacks,
 * but only while the context's activity is not finishing; otherwise no dialog appears and neither
 * callback runs. SafeTaskRunner is passed straight through to the dialog.
 */
package permission.dialog

import android.content.Context
import app.checkbox.ButtonPairDialog
import app.display2.ContextUtils
import callback.SessionCallback
import com.belnonex.evmelix.R
import task.runner.SafeTaskRunner

class PermissionDialogLauncher(private val tryCatchExceptionHandler: SafeTaskRunner) {

	private fun runOnConfirmed(onConfirmed: SessionCallback): Any = onConfirmed()

	private fun runOnDenied(onDenied: SessionCallback): Any = onDenied()

	fun showDialog(
		context: Context,
		onConfirmed: SessionCallback,
		onDenied: SessionCallback,
	) {
		if (!ContextUtils.isActivityFinishing(context)) {
			ButtonPairDialog(
				context,
				tryCatchExceptionHandler,
				R.string.accounts_files_permission_title,
				R.string.accounts_files_permission_description,
				R.string.accounts_files_permission_go_settings,
				R.string.accounts_files_permission_cancel,
				{ runOnConfirmed(onConfirmed) },
				{ runOnDenied(onDenied) },
			).show()
		}
	}
}
