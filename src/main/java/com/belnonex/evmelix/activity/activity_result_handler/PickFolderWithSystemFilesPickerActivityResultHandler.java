/*
 * Turns the reply to a caller-chosen request code into a DocumentFile tree for the picked folder,
 * or runs a failure action when no intent comes back.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.content.Context;
import android.content.Intent;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

public class PickFolderWithSystemFilesPickerActivityResultHandler implements ActivityResultHandler {

    private final int requestCode;
    private final ParamAction<DocumentFile> success;
    private final Action fail;

    public PickFolderWithSystemFilesPickerActivityResultHandler(final int requestCode,
                                                                final ParamAction<DocumentFile> success,
                                                                final Action fail) {
        this.requestCode = requestCode;
        this.success = success;
        this.fail = fail;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        final boolean handled;
        // The result code is not examined, so any reply with a matching request code is consumed.
        // Whether an intent is present alone decides success or failure.
        if (this.requestCode == requestCode) {
            if (data == null) {
                handled = true;
                fail.execute();
            } else {
                handled = true;
                // fromTreeUri wraps the returned tree URI so the callback can walk the folder
                // through the DocumentFile API.
                final DocumentFile documentFile = DocumentFile.fromTreeUri(context, data.getData());
                success.execute(documentFile);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
