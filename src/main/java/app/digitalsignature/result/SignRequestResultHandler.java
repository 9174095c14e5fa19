/*
 * Routes an activity result with request code 7001 to one of two Releasable callbacks, chosen by
 * the result code: 0 releases the failure callback, 4 releases the success callback, and any other
 * code is only logged. Results with other request codes are left alone and reported as not
 * handled.
 */
package app.digitalsignature.result;

import android.content.Context;
import android.content.Intent;

import app.lifecycle2.Releasable;
import app.log.Log2;
import app.result.ActivityResultHandler;

public class SignRequestResultHandler implements ActivityResultHandler {

    private final Releasable onSuccessCallback;
    private final Releasable onFailureCallback;

    public SignRequestResultHandler(final Releasable onSuccessCallback,
            final Releasable onFailureCallback) {
        this.onSuccessCallback = onSuccessCallback;
        this.onFailureCallback = onFailureCallback;
    }

    private boolean isSignRequest(final int requestCode) {
        return requestCode == 7001;
    }

    /**
     * Each call releases at most one callback. An unknown code releases neither, so nothing
     * waiting on this handler hears of that result.
     */
    private void handleResultCode(final int resultCode) {
        switch (resultCode) {
            case 0:
                onFailureCallback.release();
                break;
            case 4:
                onSuccessCallback.release();
                break;
            default:
                Log2.error(SignRequestResultHandler.class.getSimpleName(), "Unknown ResultCode: " + resultCode);
        }
    }

    @Override
    public boolean handle(final Context context, final int requestCode, final int resultCode,
            final Intent intent) {
        // True is returned for request code 7001 even when the result code is unknown, so that
        // result counts as consumed once it has been logged.
        if (isSignRequest(requestCode)) {
            handleResultCode(resultCode);
            return true;
        }
        return false;
    }
}
