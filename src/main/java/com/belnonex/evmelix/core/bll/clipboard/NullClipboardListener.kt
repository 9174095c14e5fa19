/*
 * Implements the clipboard listener callbacks with empty bodies so it can stand in where nothing
 * should react. Because the class is open, a subclass overrides only the callbacks it needs and
 * inherits the rest as no-ops.
 */
package com.belnonex.evmelix.core.bll.clipboard

import com.belnonex.evmelix.core.bll.clipboard.interfaces.IClipboardListener
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand

open class NullClipboardListener : IClipboardListener {
    override fun onClipboardCommandDidStart(command: ICommand?) {}
    override fun onClipboardCommandDidFinish(notification: String?, shouldShowAction: Boolean) {}
    override fun onClipboardCommandDidFinishWithError(error: String?) {}
    override fun onClipboardCommandUndoFinish() {}
    override fun onClipboardCommandUndoFinishWithError(error: String?) {}
    override fun onClipboardCommandCanceled() {}
}
