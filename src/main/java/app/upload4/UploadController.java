/*
 * Uploads a list of content uris, showing a non-cancellable progress dialog while the work runs.
 * On an io thread it drops virtual documents, grants itself read access to each remaining uri or
 * copies it into a local file, and collects the results. Back on the main thread, the list becomes
 * either a success or an error message. A success may first need user confirmation before the
 * notifier receives the uris, while failures go to the error handler as a string. The two
 * package-private fields are filled by the injection call in the constructor.
 */
package app.upload4;

import com.belnonex.evmelix.R;
import app.common.DocumentUtils;

import app.lifecycle2.ValueConsumer;

import app.ui.progress2.SafeProgressDialog;

import app.files.ui.UriResolver;

import app.di2.AppComponent;
import app.injection.UploadHandler;
import app.fileops.FileAction;
import app.operation.labels.OperationLabelResolver;
import app.upload6.UploadItem;

import availability.NetworkAvailability;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnonex.evmelix.bll.transformer.exception.FileNotExistException;
import com.belnonex.evmelix.core.exception.NotEnoughSpaceException;
import com.belnonex.evmelix.utils.AndroidHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UploadController {
    private final Context context;
    private final UploadHandler fileOperations;
    private final ValueConsumer notifier;
    private final ValueConsumer errorHandler;

    // Set through UploadControllerInjector.
    UriResolver fileInfoReader;
    NetworkAvailability connectivity;

    public UploadController(Context context,
                            UploadHandler fileOperations,
                            ValueConsumer notifier,
                            ValueConsumer errorHandler) {
        // Injection runs before the final fields are assigned, so it may rely only on the context
        // argument.
        AppComponent.from(context).inject(this);
        this.context = context;
        this.fileOperations = fileOperations;
        this.notifier = notifier;
        this.errorHandler = errorHandler;
    }

    /**
     * Takes name and modification time from the resolver first, then asks AndroidHelper for a uri
     * of a copy built from the opened stream with those values.
     */
    private Uri copyToCache(Uri given) throws IOException {
        UploadItem uploadUri = fileInfoReader.resolve(given);
        String name = uploadUri.getName();
        long lastModified = uploadUri.getModifiedTime();
        // The stream can be null, which is why close below is guarded. If copyStream throws, the
        // stream is still closed.
        InputStream stream = context.getContentResolver().openInputStream(given);
        Uri copied;
        try {
            copied = AndroidHelper.getFileUrlWithAuthority(context, given, stream, name, lastModified);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return copied;
    }

    // Falls back to a local copy when the read permission cannot be granted.
    private Uri grantPermissionOrCopy(Uri given) throws IOException {
        // Any exception, not only a security error, sends the uri to copyToCache. An IOException
        // from copying then propagates, and onErrorReturn turns the whole batch into an error
        // result.
        try {
            context.grantUriPermission(context.getPackageName(), given, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            return copyToCache(given);
        }
        return given;
    }

    /**
     * The dialog shows no percentage and cannot be dismissed by the user; startUpload dismisses it
     * in doFinally.
     */
    private ProgressDialog createProgressDialog(Context context) {
        String title = new OperationLabelResolver(context).resolveLabel(FileAction.UPLOAD);

        SafeProgressDialog pd = new SafeProgressDialog(context);
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.setMessage(title);

        return pd;
    }

    // Filter predicate: keeps only uris that are not virtual documents.
    private boolean isUnavailable(Uri uri) {
        return !DocumentUtils.isVirtualDocument(uri, context);
    }

    /**
     * Same delivery as the unconfirmed branch of dispatchResult, reached through the warning's
     * continue callback.
     */
    private void notifySuccess(List<Uri> items) {
        notifier.accept(items);
    }

    private void handleResult(UploadResult result) {
        dispatchResult(result);
    }

    /**
     * Only errors that escape onErrorReturn arrive here; the throwable is not inspected, so the
     * generic message is always used.
     */
    private void handleError(Throwable e) {
        UploadResult failure = new UploadResult.ErrorResult(context.getString(R.string.uploading_error));
        dispatchResult(failure);
    }

    /**
     * Example: a NotEnoughSpaceException carrying failedFileName inserts that name into the
     * insufficient-space message; any other error type gets the generic uploading error.
     */
    private UploadResult toFailure(Throwable e) {
        if (e instanceof NotEnoughSpaceException) {
            String message = context.getString(R.string.upload_error_insufficient_space, ((NotEnoughSpaceException) e).failedFileName);
            return new UploadResult.ErrorResult(message);
        }
        String message = context.getString(R.string.uploading_error);
        return new UploadResult.ErrorResult(message);
    }

    private UploadResult buildResult(List<Uri> items) {
        // An empty list, for instance when every uri was a virtual document, counts as an error
        // rather than an empty success.
        if (items.isEmpty()) {
            return new UploadResult.ErrorResult(context.getString(R.string.uploading_error));
        }

        boolean needsConfirmation = needsConfirmation(items);
        return new UploadResult.SuccessResult(items, needsConfirmation);
    }

    private void dispatchResult(UploadResult result) {
        if (result instanceof UploadResult.SuccessResult) {
            UploadResult.SuccessResult success = (UploadResult.SuccessResult) result;
            List<Uri> items = success.items;

            // The confirmed flag means confirmation is required, not that it was given; the uris
            // reach the notifier only through the continue callback.
            if (success.confirmed) {
                AndroidHelper.showContinueCancelWarning(context, R.string.heavy_data_msg, () -> {
                    notifySuccess(items);
                });
            } else {
                notifier.accept(items);
            }
        } else {
            // Any result that is not a success is cast to ErrorResult, which works because these
            // are the only two implementations.
            UploadResult.ErrorResult error = (UploadResult.ErrorResult) result;
            errorHandler.accept(error.message);
        }
    }

    private boolean needsConfirmation(List<Uri> uris) {
        // Example: offline with three uris of which filterValidUris keeps two gives true. Online
        // always gives false, and offline with all three valid also gives false.
        return !connectivity.isAvailable() && fileOperations.filterValidUris(uris).size() != uris.size();
    }

    /**
     * The dialog is shown before subscribing. Work runs on the io scheduler and results are
     * handled on the main thread, where doFinally dismisses the dialog after either success or
     * error.
     */
    private void startUpload(List<Uri> uris) {
        ProgressDialog pd = createProgressDialog(context);
        pd.show();

        buildUploadChain(uris)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> pd.dismiss())
                .subscribe(
                        result -> handleResult((UploadResult) result),
                        error -> handleError((Throwable) error)
                );
    }

    private Single buildUploadChain(List<Uri> uris) {
        // Order matters: virtual documents are dropped before any permission grant or copy, and
        // the null check sees the granted or copied uri. Any error in these steps ends the stream,
        // so one failing uri turns the whole batch into a single ErrorResult.
        return Observable.fromIterable(uris)
                .filter(uri -> isUnavailable(uri))
                .map(uri -> grantPermissionOrCopy(uri))
                .doOnNext(uri -> checkFileExists(uri))
                .toList()
                .map(items -> buildResult(items))
                .onErrorReturn(error -> toFailure(error));
    }

    private void checkFileExists(Uri uri) throws FileNotExistException {
        if (uri == null) {
            throw new FileNotExistException();
        }
    }

    /**
     * Each call starts its own dialog and its own independent chain.
     */
    public void upload(List<Uri> uris) {
        startUpload(uris);
    }

    /**
     * Closed set of two result kinds that the chain produces and dispatchResult consumes.
     */
    private interface UploadResult {
        class ErrorResult implements UploadResult {
            final String message;
            ErrorResult(String message) {
                this.message = message;
            }
        }

        class SuccessResult implements UploadResult {
            final List<Uri> items;
            final boolean confirmed;

            SuccessResult(List<Uri> items, boolean confirmed) {
                this.items = items;
                this.confirmed = confirmed;
            }
        }
    }
}
