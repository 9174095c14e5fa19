/*
 * Callback for overwrite or cancel choices, each flagging whether it applies to all.
 */
package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog;

public interface OverwriteCancelListener {
    void onOverwriteClicked(boolean applyToAll);

    void onCancelClicked(boolean applyToAll);
}
