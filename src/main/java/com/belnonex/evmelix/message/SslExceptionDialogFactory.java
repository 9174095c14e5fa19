/*
 * Builds the dialog shown on an SSL error. It is a SingleMessageDialogWrapper titled with
 * ssl_error_title, with OK and Cancel buttons wired to the given positive and negative actions and
 * a cancel listener. Only the body text varies; it is picked from the error code by
 * getErrorMessageTextStrategy.
 */
package com.belnonex.evmelix.message;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;

public class SslExceptionDialogFactory {

    public SingleMessageDialogWrapper create(Context context, TryCatchExceptionHandler dialogCanceledListener, int sslError, Action positiveAction, Action negativeAction) {
        return new SingleMessageDialogWrapper(context, dialogCanceledListener, R.string.ssl_error_title,
                getErrorMessageTextStrategy(sslError), R.string.ok_btn_title, R.string.cancel_btn_title, positiveAction, negativeAction);
    }

    // Maps an SSL error code (0..5) to its message text
    public static int getErrorMessageTextStrategy(int sslError) {
        // Any code outside the handled cases, negatives included, falls back to the generic
        // ssl_error_message. For example, 7 gives ssl_error_message while 3 gives
        // ssl_error_untrusted.
        switch (sslError) {
            case 1:
                return R.string.ssl_error_expired;
            case 0:
                return R.string.ssl_error_not_valid_yet;
            case 3:
                return R.string.ssl_error_untrusted;
            case 2:
                return R.string.ssl_error_mismatch;
            case 4:
                return R.string.ssl_error_not_valid;
            case 5:
                return R.string.ssl_error_error;
            default:
                return R.string.ssl_error_message;
        }
    }
}
