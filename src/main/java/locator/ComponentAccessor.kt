/*
 * Registers listeners on a banner presenter, a checkbox dialog and a progress dialog; getFrom
 * finds the implementation through the application context.
 */
package locator

import android.content.Context
import app.checkbox.BannerPresenter
import app.checkbox.CheckboxDialog
import app.ui.progress2.SafeProgressDialog

interface ComponentAccessor {
	fun addStatusListener(bannerPresenter: BannerPresenter)
	fun addTransferListener(checkboxDialog: CheckboxDialog)
	fun addFileListener(progressDialog: SafeProgressDialog)

	companion object {
		@JvmStatic
		fun getFrom(context: Context): ComponentAccessor {
			// Works only when the Application implements ViewModelProvider with a non-null
			// viewModel; otherwise it throws IllegalStateException.
			return context.applicationContext.let { it as? ViewModelProvider }
				?.viewModel
				?: throw IllegalStateException("No available context")
		}
	}
}
