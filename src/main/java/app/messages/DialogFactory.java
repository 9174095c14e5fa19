package app.messages;

import android.content.Context;

import app.checkbox.ButtonPairDialog;
import app.lifecycle2.Releasable;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.message.SslExceptionDialogFactory;
import task.runner.SafeTaskRunner;

/**
 * Builds the dialog shown on an SSL error, with OK and Cancel buttons and the message that
 * SslExceptionDialogFactory chooses for the error code.
 */
public class DialogFactory {

    public ButtonPairDialog createDialog(Context context, SafeTaskRunner tracker, int sslError, Releasable positiveAction, Releasable negativeAction) {
        return new ButtonPairDialog(context, tracker, R.string.ssl_error_title, SslExceptionDialogFactory.getErrorMessageTextStrategy(sslError),
                R.string.ok_btn_title, R.string.cancel_btn_title, positiveAction, negativeAction);
    }
}
