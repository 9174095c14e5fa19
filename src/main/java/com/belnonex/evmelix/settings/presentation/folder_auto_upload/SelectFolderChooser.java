/*
 * Opens the system document-tree picker and passes the chosen folder's Uri to a callback, after
 * taking a persistable read permission on it. A one-shot result listener is attached to the
 * activity before the picker launches with request code 2004. The listener removes itself after
 * the first result it receives, whatever that result is.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.system.SystemVersion;

import app.result.ActivityResultListener;
import localization.BaseSpyableActivity;

public class SelectFolderChooser {

    public static void startDirectoryPicker(BaseSpyableActivity activity, ParamAction<Uri> resultAction, Uri initialFolder) {
        ActivityResultListener resultListener = createActivityListener(activity, resultAction);
        try {
            // The listener is registered before the picker starts so the result cannot arrive
            // unobserved; if no activity handles the intent it is removed again.
            activity.addResultListener(resultListener);

            // EXTRA_LOCAL_ONLY limits the picker to local storage, and
            // FLAG_GRANT_PERSISTABLE_URI_PERMISSION lets takePersistableUriPermission keep the
            // grant later.
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    .setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            // EXTRA_INITIAL_URI is only honoured from API 26 (Oreo) on, so older systems open the
            // picker at its default location.
            if (initialFolder != null && SystemVersion.greaterOrEqualToOreo()) {
                i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialFolder);
            }

            activity.startActivityForResult(i, 2004);
        } catch (ActivityNotFoundException e) {
            Log.w("SelectFolderChooser", e);
            activity.removeResultListener(resultListener);
        }
    }

    private static ActivityResultListener createActivityListener(BaseSpyableActivity activity, ParamAction<Uri> resultAction) {
        return new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only a successful result for request 2004 reaches the callback. Any other result
                // still removes the listener below.
                if (resultCode == Activity.RESULT_OK && requestCode == 2004) {
                    Uri sourceFolderUri = data.getData();
                    activity.getContentResolver().takePersistableUriPermission(sourceFolderUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    resultAction.execute(sourceFolderUri);
                }
                activity.removeResultListener(this);
            }

            @Override
            public void onStartActivity(Intent intent, int requestCode, boolean isBackuped) {
            }
        };
    }

}
