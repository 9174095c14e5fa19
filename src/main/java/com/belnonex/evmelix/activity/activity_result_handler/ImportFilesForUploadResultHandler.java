/*
 * Collects the outcome of request code 5001 into a Result and hands it to a success action. The
 * Result holds the returned URI string and an optional directory FileInfo.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.optional.Optional;

public class ImportFilesForUploadResultHandler implements ActivityResultHandler {

    private final ParamAction<Result> success;

    public ImportFilesForUploadResultHandler(final ParamAction<Result> success) {
        this.success = success;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        boolean result = false;
        if (canHandle(requestCode, resultCode, data)) {
            handlePickedFiles(data);
            result = true;
        }
        return result;
    }

    private boolean canHandle(final int requestCode, final int resultCode, final Intent intent) {
        // The RESULT_URI extra is required here, so a RESULT_OK reply without it is not handled
        // and false is returned. RESULT_DIR_INFO is not checked.
        return 5001 == requestCode && Activity.RESULT_OK == resultCode && intent != null && intent.hasExtra("RESULT_URI");
    }

    private void handlePickedFiles(final Intent intent) {
        final String uriPath = intent.getStringExtra("RESULT_URI");
        // A missing RESULT_DIR_INFO extra gives null, which fromNullable turns into an absent
        // Optional instead of failing.
        final Optional<FileInfo> dirInfo = Optional.fromNullable((FileInfo) intent.getSerializableExtra("RESULT_DIR_INFO"));
        success.execute(new Result(uriPath, dirInfo));
    }

    /**
     * Despite its name, dirPath carries the RESULT_URI string. dir is empty when the intent held
     * no directory info.
     */
    public static class Result {

        public final String dirPath;
        public final Optional<FileInfo> dir;

        public Result(final String dirPath, final Optional<FileInfo> dir) {
            this.dirPath = dirPath;
            this.dir = dir;
        }
    }
}
