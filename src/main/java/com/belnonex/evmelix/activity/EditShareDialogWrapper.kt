/*
 * Shows the edit-share-link view for a file in a dialog owned by the given activity, keeping at
 * most one such dialog held. show replaces any current dialog with a new one from createDialog,
 * which picks a full-screen layout on screens that aren't large and a plain floating dialog on
 * large ones; hide dismisses it and drops the reference.
 */
package com.belnonex.evmelix.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager

import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.utils.ScreenConfiguration
import com.belnonex.evmelix.core.views.view_wrappers.WindowWrapper
import com.belnonex.evmelix.views.share_edit.EditShareLinkDialogView
import com.belnonex.evmelix.views.share_edit.EditShareLinkViewListener

class EditShareDialogWrapper constructor(private val activity: Activity) {
    private var editShareDialog: Dialog? = null

    fun show(fileInfo: FileInfo, editShareLinkViewListener: EditShareLinkViewListener) {
        // Dismiss the previous dialog first so it isn't left on screen with no reference left to
        // close it.
        if (editShareDialog != null) {
            hide()
        }
        editShareDialog = createDialog(activity, fileInfo, editShareLinkViewListener)
        editShareDialog!!.show()
    }

    fun hide() {
        // Does nothing when no dialog is held, so calling hide twice has no effect.
        if (editShareDialog != null) {
            editShareDialog!!.dismiss()
            editShareDialog = null
        }
    }

    private fun createDialog(activity: Activity, fileInfo: FileInfo, editShareLinkViewListener: EditShareLinkViewListener): Dialog {
        val screenUtils = ScreenConfiguration()
        val dialog: Dialog
        if (!screenUtils.large(activity)) {
            dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            // requestWindowFeature has to come before setContentView, since Android throws if a
            // feature is requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val shareLinkDialogView = createShareLinkView(activity, fileInfo, editShareLinkViewListener)
            dialog.setContentView(shareLinkDialogView)
            val window = dialog.window
            if (window != null) {
                window.run {
                    // Clears only the FLAG_FULLSCREEN bit that the full-screen theme sets and
                    // keeps every other flag, so the status bar stays visible and takes the color
                    // set below; e.g. flags FULLSCREEN|KEEP_SCREEN_ON become KEEP_SCREEN_ON.
                    setAttributes(attributes.apply { flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() })
                    WindowWrapper(this).setStatusBarColor(activity.resources.getColor(R.color.system_bar_select_mode_color))
                }
            }
        } else {
            // Large screens keep the default dialog theme, so the view floats over the activity
            // and the status bar is not recolored.
            dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val shareLinkDialogView = createShareLinkView(activity, fileInfo, editShareLinkViewListener)
            dialog.setContentView(shareLinkDialogView)
        }
        return dialog
    }

    private fun createShareLinkView(context: Context, fileInfo: FileInfo, editShareLinkViewListener: EditShareLinkViewListener): EditShareLinkDialogView {
        // A fresh view is built for each dialog and given the file and listener before it is
        // attached as content.
        val shareLinkPopupDialogView = EditShareLinkDialogView(context)
        shareLinkPopupDialogView.setFileInfo(fileInfo)
        shareLinkPopupDialogView.setEditShareLinkViewListener(editShareLinkViewListener)
        return shareLinkPopupDialogView
    }
}
