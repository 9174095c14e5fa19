/*
 * Routes the result for a request code chosen at construction to one of two callbacks: a
 * DocumentFile built from the returned Uri on success, or a release when no Intent came back.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.result.ActivityResultHandler;

public class FileChooserResultHandler implements ActivityResultHandler {
    private final Releasable cancelCallback;
    private final int requestCode;
    private final ValueConsumer successCallback;

    public FileChooserResultHandler(int requestCode, ValueConsumer successCallback, Releasable cancelCallback) {
        this.requestCode = requestCode;
        this.successCallback = successCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        // The result code is never checked, so only a null Intent counts as cancellation here.
        if (data == null) {
            this.cancelCallback.release();
            return true;
        }
        // Every non-null Intent for this request code reaches this line, whatever its result code.
        this.successCallback.accept(androidx.documentfile.provider.DocumentFile.fromSingleUri(context, data.getData()));
        return true;
    }
}
