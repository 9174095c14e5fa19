package app.messages;

import android.content.Context;

import app.checkbox.ButtonPairDialog;
import app.lifecycle2.Releasable;
import com.belnonex.evmelix.R;
import task.runner.SafeTaskRunner;

/**
 * Builds the dialog shown on an SSL error, with OK and Cancel buttons and a message chosen by
 * error code (as com.belnonex.evmelix.message.SslExceptionDialogFactory does for the other
 * screens).
 */
public class DialogFactory {

    public ButtonPairDialog createDialog(Context context, SafeTaskRunner tracker, int sslError, Releasable positiveAction, Releasable negativeAction) {
        return new ButtonPairDialog(context, tracker, R.string.ssl_error_title, getErrorMessage(sslError),
                R.string.ok_btn_title, R.string.cancel_btn_title, positiveAction, negativeAction);
    }

    // Maps an SSL error code (0..5) to its message text
    private int getErrorMessage(int sslError) {
        switch (sslError) {
            case 0:
                return R.string.ssl_error_not_valid_yet;
            case 1:
                return R.string.ssl_error_expired;
            case 2:
                return R.string.ssl_error_mismatch;
            case 3:
                return R.string.ssl_error_untrusted;
            case 4:
                return R.string.ssl_error_not_valid;
            case 5:
                return R.string.ssl_error_error;
            default:
                return R.string.ssl_error_message;
        }
    }
}
