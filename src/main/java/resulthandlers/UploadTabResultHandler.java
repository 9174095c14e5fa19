package resulthandlers;

import android.content.Context;
import android.content.Intent;

import app.lifecycle2.Releasable;
import app.result.ActivityResultHandler;

/**
 * Claims the search screen's answer that the upload tab should open: request 2154 (the main
 * screen's search request) with result code 2155, which the search screen sets when it finishes
 * that way.
 */
public class UploadTabResultHandler implements ActivityResultHandler {
    private final Releasable callback;

    public UploadTabResultHandler(Releasable callback) {
        this.callback = callback;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != 2154 || resultCode != 2155) {
            return false;
        }
        this.callback.release();
        return true;
    }
}
