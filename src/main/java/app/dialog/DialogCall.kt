/*
 * Adapts a Dialog to InteractionCall, so the completion callback runs once the dialog is
 * dismissed, however it closes.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface

class DialogCall(private val dialog: Dialog) : InteractionCall {
    
    override fun showWithCallback(onComplete: InteractionCall.OnComplete) {
        // Android keeps one dismiss listener per dialog, so this replaces any listener set
        // earlier.
        dialog.setOnDismissListener { di -> runCallback(onComplete, di) }
        dialog.show()
    }
    
    companion object {
        private fun runCallback(onComplete: InteractionCall.OnComplete, di: DialogInterface) {
            onComplete.invoke()
        }
    }
}
