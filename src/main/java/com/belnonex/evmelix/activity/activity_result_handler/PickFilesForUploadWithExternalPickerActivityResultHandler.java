/*
 * Turns the reply to request code 2001 into a list of URIs and passes it to a success action.
 * Multiple selections arrive as ClipData and a single one as the intent's data, and getUris reads
 * whichever is present.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickFilesForUploadWithExternalPickerActivityResultHandler implements ActivityResultHandler {

    private final ParamAction<List<Uri>> success;

    public PickFilesForUploadWithExternalPickerActivityResultHandler(final ParamAction<List<Uri>> success) {
        this.success = success;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        boolean result = false;
        // Only the codes are checked, so a RESULT_OK reply with a null intent is still handled and
        // the action receives an empty list.
        if (canHandle(requestCode, resultCode)) {
            handlePickedFiles(data);
            result = true;
        }

        return result;
    }

    private void handlePickedFiles(final Intent intent) {
        success.execute(getUris(intent));
    }

    private List<Uri> getUris(final Intent data) {
        final List<Uri> uris = new ArrayList<>();
        if (data != null) {
            // ClipData wins when present, so the data URI is ignored in that case. For example,
            // three clip items give a three-element list.
            uris.addAll(containsClipData(data) ? getClipDataUris(data) : getDataUris(data));
        }

        return uris;
    }

    private boolean containsClipData(final Intent data) {
        return data.getClipData() != null;
    }

    private List<Uri> getClipDataUris(final Intent data) {
        final List<Uri> uris = new ArrayList<>();
        final ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                final ClipData.Item item = clipData.getItemAt(i);
                uris.add(item.getUri());
            }
        }
        return uris;
    }

    private List<Uri> getDataUris(final Intent data) {
        // A single URI is wrapped in a one-element list, otherwise an empty list is used. Both are
        // copied into the ArrayList in getUris, so the action always gets a mutable list.
        return data.getData() != null ? Collections.singletonList(data.getData()) : new ArrayList<Uri>();
    }

    private boolean canHandle(final int requestCode, final int resultCode) {
        return 2001 == requestCode && Activity.RESULT_OK == resultCode;
    }
}
