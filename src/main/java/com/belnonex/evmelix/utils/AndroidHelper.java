/*
 * Static Android helpers built on the core AndroidHelper: a continue/cancel alert dialog, opening
 * a local file in another app, copying content behind a URI into a temporary cache file, spotting
 * virtual documents, and reading the status bar height. For copying, copyFileAndGetTemporaryUri
 * opens the stream and asks EntityProviderFactory for the name and last-modified time. It then
 * calls getFileUrlWithAuthority, which writes the temp file through the CacheManager.
 * openFileInExternalApp and getUriForFile use the same FileProvider authority string from
 * resources.
 */
package com.belnonex.evmelix.utils;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.core.bll.upload.provider.EntityUploadProvider;
import com.belnonex.evmelix.core.exception.NotEnoughSpaceException;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.system.SystemVersion;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.manager.CacheManagerProvider;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AndroidHelper extends com.belnonex.evmelix.core.utils.AndroidHelper {

    private static final String TAG = AndroidHelper.class.getSimpleName();

    /**
     * Same dialog, where cancelling does nothing.
     */
    public static void showContinueCancelWarning(final Context context, final int messageID, final Action onContinue){
        showContinueCancelWarning(context, messageID, onContinue, NullAction.INSTANCE);
    }
    /**
     * The Cancel button calls dialog.cancel(), which fires the cancel listener, so onCancel runs
     * for that button, the back key and a touch outside alike; Continue runs only onContinue.
     * While the activity is finishing, the dialog is not shown and neither action runs.
     */
    public static void showContinueCancelWarning(final Context context, final int messageID, final Action onContinue, Action onCancel) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
        final AlertDialog alert = dlgAlert.setMessage(messageID)
                .setCancelable(true)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(context.getString(R.string.continue_str), (dialog, e) -> onContinue.execute())
                .setNegativeButton(context.getString(R.string.cancel), (dialog, e) -> dialog.cancel())
                .create();
        alert.setOnCancelListener(dialog -> onCancel.execute());

        if(!isActivityFinishing(context)) {
            alert.show();
        } else {
            Log.w(TAG, "Trying to show dialog on activity finishing");
        }
    }

    public static void openFileInExternalApp(Context context, Intent intent, File file) {
        if (intent == null || context == null || file == null) {
            return;
        }

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = FileUtils.extractFileExtension(file.getName());
        String fileMimeType = mime.getMimeTypeFromExtension(ext);
        intent.setType(fileMimeType != null ? fileMimeType : "*/*");

        Uri uri = FileProvider.getUriForFile(
                context,
                context.getString(R.string.file_provider_authority),
                file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());

        // setFlags overwrites any flags the caller put on the intent, leaving
        // FLAG_ACTIVITY_CLEAR_TOP alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);
    }


    /**
     * Copies only when the URI has an authority and both the stream and the name are present, and
     * then returns the URI from writeToTempFileAndGetPathUri. A URI whose getAuthority() is null
     * comes back unchanged, as does any URI when the stream or the name is null. Each call builds
     * a new CacheManager.
     */
    public static Uri getFileUrlWithAuthority(Context context, Uri originalData, InputStream inputStream, String name, long lastModified) throws NotEnoughSpaceException, IOException {
        CacheManager cacheManager = new CacheManagerProvider(context).provide();
        Uri data = originalData;
        if (data.getAuthority() != null && inputStream != null && name != null){
            data = cacheManager.writeToTempFileAndGetPathUri(inputStream, name, lastModified);
        }
        return data;
    }

    /**
     * Returns false below Nougat and for URIs that are not document URIs. Otherwise it reads the
     * document's flags column, and a null cursor or an empty result counts as flags 0, which also
     * gives false.
     */
    public static boolean isVirtualFile(Context context, Uri uri) {
        boolean isVirtualFile = false;
        if (SystemVersion.greaterOrEqualToNougat()) {
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                return false;
            }

            Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[]{DocumentsContract.Document.COLUMN_FLAGS},
                    null, null, null);

            int flags = 0;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    flags = cursor.getInt(0);
                }
                cursor.close();
            }

            isVirtualFile = (flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
        }

        return isVirtualFile;
    }

    /**
     * Nothing is opened until subscription, and the stream stays open only for the copy inside
     * try-with-resources. On an IOException the trace is printed and the original URI is emitted.
     * A null stream from openInputStream also leaves the URI unchanged through
     * getFileUrlWithAuthority.
     */
    public static Observable<Uri> copyFileAndGetTemporaryUri(Context context, Uri uri) {
        return Observable.just(uri)
                .flatMap(uriJustData -> {
                    try {

                        ContentResolver contentResolver = context.getContentResolver();
                        try(InputStream inputStream = contentResolver.openInputStream(uriJustData)) {
                            EntityUploadProvider entityUploadProvider = new EntityProviderFactory().create(context,uriJustData);
                            return Observable.just(getFileUrlWithAuthority(context, uriJustData, inputStream, new EntityProviderFactory().create(context,uriJustData).getName(), entityUploadProvider.getLastModified()));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return Observable.just(uriJustData);
                });
    }

    public static Uri getUriForFile(File file, Context context) {
        return FileProvider.getUriForFile(
                context,
                context.getString(R.string.file_provider_authority),
                file);
    }

    /**
     * getIdentifier returns 0 when the platform dimen is absent, and the method then returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
