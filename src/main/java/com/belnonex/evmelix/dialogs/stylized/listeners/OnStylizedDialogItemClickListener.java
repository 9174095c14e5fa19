/*
 * Callback for a stylized dialog item click, given the dialog and position.
 */
package com.belnonex.evmelix.dialogs.stylized.listeners;

import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;

public interface OnStylizedDialogItemClickListener {

	void onClick(StylizedDialog dialogDismisser, int position);

}
