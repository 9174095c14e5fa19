/*
 * Bottom sheet dialog fragment that opens in a chosen behavior state, expanded by default, and
 * applies window flags to its dialog window, not-focusable by default.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ExpandedBottomSheetDialog(
    private val initialState: Int = BottomSheetBehavior.STATE_EXPANDED,
    private val windowFlags: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.addFlags(windowFlags)
        // Only a BottomSheetDialog has a behavior. A failure while setting the state is swallowed,
        // leaving the sheet in its default state.
        if (dialog is BottomSheetDialog) {
            runCatching {
                dialog.behavior.state = initialState
            }
        }
        return dialog
    }
}
