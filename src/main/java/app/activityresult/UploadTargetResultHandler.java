/*
 * Unpacks an upload destination from a RESULT_OK reply to request code 5001. The consumer receives
 * an UploadResult that pairs the target with directory info wrapped by Result.from.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.result.Result;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;
import app.result.ActivityResultHandler;
import app.upload7.UploadTarget;

public class UploadTargetResultHandler implements ActivityResultHandler {
    private final ValueConsumer resultCallback;

    /**
     * Pair handed to the consumer; both fields are set once in the constructor and never change.
     */
    public static class UploadResult {
        public final Result dirInfo;
        public final UploadTarget target;

        public UploadResult(UploadTarget target, Result dirInfo) {
            this.target = target;
            this.dirInfo = dirInfo;
        }
    }

    public UploadTargetResultHandler(ValueConsumer resultCallback) {
        this.resultCallback = resultCallback;
    }

    private boolean isUploadResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_UPLOAD_TARGET has to be present; RESULT_DIR_INFO is not checked, so a reply
        // without it still matches.
        return requestCode == 5001 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("RESULT_UPLOAD_TARGET");
    }

    private void handleUploadResult(Intent data) {
        // Each extra is cast to its expected type; when RESULT_DIR_INFO is absent, Result.from
        // receives null.
        UploadResult result = new UploadResult(
                (UploadTarget) data.getSerializableExtra("RESULT_UPLOAD_TARGET"),
                Result.from((FileInfo2) data.getSerializableExtra("RESULT_DIR_INFO")));
        this.resultCallback.accept(result);
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        if (!isUploadResult(requestCode, resultCode, data)) {
            return false;
        }
        handleUploadResult(data);
        return true;
    }
}
