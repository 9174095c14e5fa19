/*
 * Shows a share bottom sheet for a remote file without stacking sheets for the same share link.
 * share checks the sheet last recorded in a DialogHolder: if none is showing it opens a new one,
 * if another link's sheet is showing it commits that one first, and otherwise it does nothing.
 * showDialog replaces the holder after each display.
 */
package share.sheet

import com.belnonex.evmelix.R
import app.model.RemoteFileItem

import localization.BaseSpyableActivity

import picker.PickerBottomSheet

import java.lang.ref.WeakReference

class ShareDialogHelper {
    private var pending = DialogHolder()

    fun share(
        activity: BaseSpyableActivity,
        sharedFileBundle: RemoteFileItem,
        listener: PickerBottomSheet.DismissListener?
    ) {
        pending.dialog.let { pendingDialog ->
            if (pendingDialog == null || !pendingDialog.isSheetShowing) {
                showDialog(activity, sharedFileBundle, listener)
            } else if (pending.packageName != sharedFileBundle.sharedFile.shareLink.id) {
                pendingDialog.commitPending()
                showDialog(activity, sharedFileBundle, listener)
            } else {
                // Do nothing, the sheet for this file is already showing
            }
        }
    }

    private fun showDialog(
        activity: BaseSpyableActivity,
        sharedFileBundle: RemoteFileItem,
        listener: PickerBottomSheet.DismissListener?
    ) {
        val dialog = ShareSheet(activity, sharedFileBundle)
        dialog.setSheetTitle(
            activity.getString(R.string.share_ad_title) +
                sharedFileBundle.sharedFile.file.name
        )
        dialog.setSheetCallback(listener)
        dialog.showSheet(activity.supportFragmentManager, "bottomSheetDialogFragment")
        // Stores the share link id under packageName so the next share call can spot a repeat.
        pending = DialogHolder(sharedFileBundle.sharedFile.shareLink.id, dialog)
    }

    private class DialogHolder(
        val packageName: String? = null,
        dialog: ShareSheet? = null
    ) {
        /**
         * Held weakly, so a collected sheet reads as null and share treats it as not showing.
         */
        private val dialogRef = dialog?.let { WeakReference(it) }
        val dialog: ShareSheet?
            get() = dialogRef?.get()
    }
}
