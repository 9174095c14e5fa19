/*
 * Shows a ShareLinkEditView for one FileInfo2 inside a Dialog, with at most one dialog held at a
 * time. showEditShareLink dismisses any earlier dialog, builds a new one through createDialog and
 * shows it. dismissDialog closes the dialog and drops the reference. createDialog uses a
 * full-screen theme when the screen is not large and a plain Dialog otherwise.
 */
package app.activitycallbacks

import com.belnonex.evmelix.R

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import app.model.FileInfo2
import app.share3.ShareLinkEditListener
import app.share3.ShareLinkEditView
import app.display2.DefaultScreenQuery
import app.ui.WindowController

class EditShareLinkDialog(private val activity: Activity) {
    /**
     * Set by showEditShareLink and cleared by dismissDialog.
     */
    private var dialog: Dialog? = null

    private fun createDialog(
        activity: Activity,
        fileInfo: FileInfo2,
        editShareLinkViewListener: ShareLinkEditListener,
    ): Dialog {
        val dialog: Dialog
        if (!DefaultScreenQuery().isLargeScreen(activity)) {
            dialog =
                Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(createEditView(activity, fileInfo, editShareLinkViewListener))

            // If the dialog has no window, the theme's full-screen flags stay as they are.
            dialog.window?.let { window ->
                val layoutParams = window.attributes
                // Clears only the FLAG_FULLSCREEN bit that the theme sets, which keeps the status
                // bar visible so it can be tinted below; other flags keep their values.
                layoutParams.flags =
                    layoutParams.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                window.attributes = layoutParams

                val wc = WindowController(window)
                wc.setStatusBarColor(activity.resources.getColor(R.color.edit_share_status_bar_color))
            }
        } else {
            dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(createEditView(activity, fileInfo, editShareLinkViewListener))
        }

        return dialog
    }

    private fun createEditView(
        context: Context,
        fileInfo: FileInfo2,
        editShareLinkViewListener: ShareLinkEditListener,
    ): ShareLinkEditView {
        val editView = ShareLinkEditView(context, fileInfo)
        editView.setEditShareLinkViewListener(editShareLinkViewListener)
        return editView
    }

    /**
     * Close dialog and release dialog instance.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun showEditShareLink(fileInfo: FileInfo2,
                          editShareLinkViewListener: ShareLinkEditListener) {
        // A second call replaces the old dialog, along with its view and listener, instead of
        // reusing it.
        if (dialog != null) {
            dismissDialog()
        }
        dialog = createDialog(activity, fileInfo, editShareLinkViewListener)
        dialog?.show()
    }

}
