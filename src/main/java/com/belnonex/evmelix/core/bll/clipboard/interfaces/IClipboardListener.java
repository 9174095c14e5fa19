/*
 * Callbacks for clipboard command progress: start, finish with a flag telling a move from a copy,
 * error, cancel, and the outcome of undo.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

public interface IClipboardListener {
    void onClipboardCommandDidStart(ICommand command);
    void onClipboardCommandDidFinish(String entityTitle, boolean isMove);
    void onClipboardCommandDidFinishWithError(String entityTitle);
    void onClipboardCommandCanceled();
    void onClipboardCommandUndoFinish();
    void onClipboardCommandUndoFinishWithError(String entityName);
}
