/*
 * Sends the result of the pin code editing screen to one of two actions given at construction.
 * Only request code 7002 is claimed. Result code 2 runs the access-granted action, RESULT_CANCELED
 * runs the cancel action, and any other code is only logged.
 */
package com.belnonex.evmelix.activity.activity_result_handler.pin_code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;

public class EditPinCodeActivityResultHandler implements ActivityResultHandler {

	private final Action accessGranted;
	private final Action canceled;

	public EditPinCodeActivityResultHandler(Action accessGranted, Action canceled) {
		this.accessGranted = accessGranted;
		this.canceled = canceled;
	}

	@Override
	public boolean handleResult(Context context, int requestCode, int resultCode, Intent data) {
		// A claimed request returns true even when its result code matches no case and only a
		// warning is written.
		if (canHandle(requestCode)) {
			parseResult(resultCode);
			return true;
		}

		return false;
	}

	private void parseResult(int resultCode) {
		switch (resultCode) {

			case Activity.RESULT_CANCELED:
				canceled.execute();
				break;

			// result code of the pin code screen once access has been granted
			case 2:
				accessGranted.execute();
				break;

			// Any other result code, RESULT_OK included, runs neither action.
			default:
				Log.w(EditPinCodeActivityResultHandler.class.getSimpleName(), "Unknown ResultCode: " + resultCode);
				break;
		}
	}

	// request code used to start the pin code editing screen
	private boolean canHandle(int requestCode) {
		return requestCode == 7002;
	}
}
