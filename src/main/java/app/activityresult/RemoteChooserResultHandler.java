/*
 * Forwards a RESULT_OK reply to request code 5002 that carries an Intent to
 * RemoteChooserActivity.handleResult. That method receives the consumer, which it uses to deliver
 * the outcome.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.lifecycle2.ValueConsumer;
import app.result.ActivityResultHandler;

import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;

public class RemoteChooserResultHandler implements ActivityResultHandler {
    private final ValueConsumer resultCallback;

    public RemoteChooserResultHandler(ValueConsumer resultCallback) {
        this.resultCallback = resultCallback;
    }

    private boolean isChooserResult(int requestCode, int resultCode, Intent data) {
        // 5002 is the request code this handler claims, and a missing Intent is
        // not claimed.
        return requestCode == 5002 && resultCode == Activity.RESULT_OK && data != null;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        if (!isChooserResult(requestCode, resultCode, data)) {
            return false;
        }
        // The resultCode passed on is always RESULT_OK at this point, because isChooserResult
        // rejects every other code before this line runs.
        RemoteChooserActivity.handleResult(data, resultCode, this.resultCallback);
        return true;
    }
}
