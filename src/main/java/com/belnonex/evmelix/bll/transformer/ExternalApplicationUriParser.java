/*
 * Turns content URIs received from other apps into a list of URIs ready for upload, and reports
 * either that list or an error message through the two callbacks given at construction. parseUris
 * may first ask the user to confirm when Wi-Fi is unavailable and some files exceed the allowed
 * size. startParsing then shows a non-cancelable progress dialog, runs the transformation on the
 * IO scheduler and delivers the result on the main thread. Each URI is dropped if it is virtual,
 * kept if a persistable read permission can be taken or replaced by a temporary file URI
 * otherwise, and then checked to exist.
 */
package com.belnonex.evmelix.bll.transformer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.transformer.exception.FileNotExistException;
import com.belnonex.evmelix.core.bll.UploadProviderFactory;
import com.belnonex.evmelix.core.bll.upload.provider.EntityUploadProvider;
import com.belnonex.evmelix.core.exception.NotEnoughSpaceException;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.views.progress_bar_type.ProgressBarType;
import com.belnonex.evmelix.views.progress_bar_type.transformation.ProgressBarTypeToMessageTransformation;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

public class ExternalApplicationUriParser {

    @Inject
    @Wifi
    Availability wifiAvailability;

    @Inject
    UploadProviderFactory uploadProviderFactory;

    private final Context context;

    private final Upload upload;

    private final ParamAction<List<Uri>> successAction;

    private final ParamAction<String> errorAction;

    public ExternalApplicationUriParser(Context context,
                                        Upload upload,
                                        ParamAction<List<Uri>> successAction,
                                        ParamAction<String> errorAction) {
        // Injection must run before anything else, because wifiAvailability and
        // uploadProviderFactory stay null until this call fills them.
        ApplicationComponent.from(context).inject(this);

        this.context = context;
        this.upload = upload;
        this.successAction = successAction;
        this.errorAction = errorAction;
    }

    public void parseUris(List<Uri> uris) {
        if (shouldShowHeavyDataMessage(uris)) {
            // Parsing starts here only through the dialog's continue action, so no work is done
            // until the user confirms.
            AndroidHelper.showContinueCancelWarning(context, R.string.heavy_data_msg, () -> startParsing(uris));
        } else {
            startParsing(uris);
        }
    }

    private boolean shouldShowHeavyDataMessage(List<Uri> uris) {
        // Warns only when Wi-Fi is off and the size filter drops at least one URI; for example,
        // with 3 URIs of which 2 are under the limit, 2 != 3 gives true.
        return !wifiAvailability.available()
                && upload.getUrisWithSizeLessThanMaxAllowed(uris).size() != uris.size();
    }

    private void startParsing(List<Uri> uris) {
        ProgressDialog progressDialog = initProgressDialog(context);
        progressDialog.show();
        // No error consumer is passed to subscribe because transformUris maps every error to a
        // ParsingResult.Error, so onParsingResult receives both outcomes; doFinally closes the
        // dialog in either case.
        transformUris(uris)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(progressDialog::dismiss)
                .subscribe(this::onParsingResult);
    }

    private void onParsingResult(ParsingResult parsingResult) {
        if (parsingResult instanceof ParsingResult.Success) {
            this.successAction.execute(((ParsingResult.Success) parsingResult).urisForUpload);
        } else {
            this.errorAction.execute(((ParsingResult.Error) parsingResult).errorMessage);
        }
    }

    private ProgressDialog initProgressDialog(Context context) {
        String message = new ProgressBarTypeToMessageTransformation(context).transform(ProgressBarType.UPLOAD);
        ProgressDialog progressDialog = new SafeProgressDialog(context);
        // The dialog cannot be dismissed by the user, so it stays up until doFinally closes it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    private Single<ParsingResult> transformUris(List<Uri> uris) {
        // Virtual files are filtered out before the map, so no permission or temporary file is
        // attempted for them; if any URI fails validation, the whole list is abandoned and the
        // generic error is returned.
        return Observable.fromIterable(uris)
                .filter(this::isNotVirtualFile)
                .map(this::takePersistableUriPermissionOrGetTemporaryFileUri)
                .doOnNext(this::validateUri)
                .toList()
                .map(this::mapResult)
                .onErrorReturn(this::mapError);
    }

    private boolean isNotVirtualFile(Uri uri) {
        return !AndroidHelper.isVirtualFile(context, uri);
    }

    private void validateUri(Uri uri) throws FileNotExistException {
        if (!upload.isTemporaryFileExist(uri)) {
            throw new FileNotExistException();
        }
    }

    private ParsingResult mapResult(List<Uri> urisForUpload) {
        // If every URI was filtered out as virtual, the list is empty and the result is reported
        // as an error rather than a success with nothing to upload.
        if (urisForUpload.isEmpty()) {
            return new ParsingResult.Error(context.getString(R.string.uploading_error));
        }
        return new ParsingResult.Success(urisForUpload);
    }

    private ParsingResult mapError(Throwable throwable) {
        // Only NotEnoughSpaceException produces a message that names the failed file; every other
        // throwable, including FileNotExistException, gets the generic uploading error.
        if (throwable instanceof NotEnoughSpaceException) {
            String failedFileName = ((NotEnoughSpaceException) throwable).failedFileName;
            return new ParsingResult.Error(context.getString(R.string.upload_error_insufficient_space, failedFileName));
        }
        return new ParsingResult.Error(context.getString(R.string.uploading_error));
    }

    private Uri takePersistableUriPermissionOrGetTemporaryFileUri(Uri uri) throws IOException, SecurityException {
        try {
            // Any exception thrown while taking the persistable grant falls through to the
            // temporary file path, so the original URI is kept only when the grant succeeds.
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri;
        } catch (Exception e) {
            return getTemporaryFileUri(uri);
        }
    }

    private Uri getTemporaryFileUri(Uri uri) throws IOException, SecurityException {
        // The name and last-modified time are read from the provider before the stream is opened,
        // and both are passed along to build the returned URI.
        EntityUploadProvider uploadProvider = uploadProviderFactory.create(context, uri);
        String fileName = uploadProvider.getName();
        long lastModified = uploadProvider.getLastModified();
        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        Uri urlWithAuthority;
        try {
            urlWithAuthority = AndroidHelper.getFileUrlWithAuthority(context, uri, inputStream, fileName, lastModified);
        } finally {
            // openInputStream may return null, so close is guarded; the stream is closed even if
            // the copy throws.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return urlWithAuthority;
    }

    /**
     * A closed pair of outcomes: Success carries the URIs for upload and Error carries a
     * ready-to-show message, which onParsingResult tells apart with instanceof.
     */
    private interface ParsingResult {

        class Success implements ParsingResult {
            final List<Uri> urisForUpload;

            Success(List<Uri> urisForUpload) {
                this.urisForUpload = urisForUpload;
            }
        }

        class Error implements ParsingResult {
            final String errorMessage;

            Error(String errorMessage) {
                this.errorMessage = errorMessage;
            }
        }
    }
}
