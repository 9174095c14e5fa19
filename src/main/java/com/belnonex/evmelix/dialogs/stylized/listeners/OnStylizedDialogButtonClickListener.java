/*
 * Callback run when a stylized dialog button is clicked, receiving that dialog.
 */
package com.belnonex.evmelix.dialogs.stylized.listeners;

import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;

public interface OnStylizedDialogButtonClickListener {

	void onClick(StylizedDialog dialogDismisser);

}
