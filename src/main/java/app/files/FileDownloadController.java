/*
 * Gets a remote file onto local storage for an Activity, either by returning a local copy or by
 * downloading it under a progress dialog. download runs a chain of checks. When a download is
 * needed, it wraps FileWriteTask.start in a Single subscribed on the IO scheduler with results on
 * the main thread, and ties the dialog's cancel and dismiss to the task and the subscription. The
 * task's progress listener is set when the download starts and cleared on success, error or
 * dismiss.
 */
package app.files;


import com.belnonex.evmelix.R;
import app.common.FilePathHelper;
import app.crypto.LongPair;
import app.feedback.FileCallback;
import app.feedback.ToastNotifier;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;
import app.builder.RequestBuilderProvider;
import app.cache.files.FileResolver;
import app.di2.AppComponent;
import app.storage3.FileStorage;
import app.ui.progress2.SafeProgressDialog;
import app.util.RxExtensionsKt;
import files.FileItemFormatter;
import availability.NetworkAvailability;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
public class FileDownloadController {
    /**
     * Filled by FileDownloadInjector during construction; null until then.
     */
    FileItemFormatter connection;

    RequestBuilderProvider progressNotifier;

    NetworkAvailability cacheStrategy;

    PreferenceSettingsManager preferences;

    private final Activity activity;
    private final FileWriteTask downloadTask;
    private final FileResolver fileResolver;
    private final ToastNotifier toastNotifier;
    private final FileStorage fileStorage;

    private ProgressDialog progressDialog;

    public FileDownloadController(Activity activity, FileWriteTask downloadTask,
                                  FileStorage fileStorage,
                                  FileResolver fileResolver) {
        // Must come first, because the ToastNotifier built below reads the injected
        // progressNotifier.
        AppComponent.from(activity).injectFileDownloadController(this);
        this.downloadTask = downloadTask;
        this.fileStorage = fileStorage;
        this.activity = activity;
        this.fileResolver = fileResolver;
        toastNotifier = new ToastNotifier(activity, progressNotifier);
    }

    private void downloadWithDialog(FileInfo2 file, SingleEmitter<File> emitter) {
        // Set inside the Single's subscribe, so it is attached only when a download actually
        // begins.
        downloadTask.setProgressListener(this::updateProgress);
        downloadFile(file, downloadTask, (f) -> notifyReady(emitter, f),
                (throwable) -> reportError(emitter, throwable));
    }

    public void download(FileInfo2 file, FileCallback fileCallback) {
        // One task serves every download from this controller, so a second request while one runs
        // shows an error toast instead.
        if (downloadTask.isTaskRunning()) {
            toastNotifier.showDefaultError();
            return;
        }

        // The download continues only when isFull returns true; otherwise a toast with the file
        // name is shown and nothing else happens.
        if (!fileStorage.isFull()) {
            toastNotifier.showRenamed(fileName(file));
            return;
        }

        File resolvedFile = fileResolver.resolve(file);
        // A local copy that is not stale is handed back at once, with no network or dialog.
        if (resolvedFile != null && !needsDownload(file, resolvedFile)) {
            fileCallback.onFile(resolvedFile);
            return;
        }

        // Compares free space with the whole remote size, not with the bytes still missing.
        if (FilePathHelper.getFreeSpace() < file.getSize()) {
            toastNotifier.showNetworkError();
            return;
        }

        // Offline, a stale local copy is still returned; with no copy at all, an error toast is
        // shown.
        if (cacheStrategy.isAvailable()) {
            showDialogAndDownload(file, fileCallback);
        } else if (resolvedFile != null) {
            fileCallback.onFile(resolvedFile);
        } else {
            toastNotifier.showNameError(fileName(file));
        }
    }

    /**
     * Uses the modification time when the info has one, and otherwise the size. For example,
     * sizes of 100 and 90 mean a download is needed.
     */
    private boolean needsDownload(FileInfo2 fileInfo, File file) {
        // A positive remote time takes priority over size. For example, a local time of 1000 and a
        // remote time of 2000 mean a download is needed.
        if (fileInfo.getModifiedTime() > 0) {
            return file.lastModified() < fileInfo.getModifiedTime();
        } else {
            return fileInfo.getSize() != file.length();
        }
    }

    private static void finishDownload(File file, FileInfo2 fileInfo, ValueConsumer<File> onSuccess,
                                       ValueConsumer<Throwable> onError, Boolean success) {
        if (success) {
            // Stamping the remote time makes the local time equal to it, so the next needsDownload
            // check, which tests for less-than, sees the file as current.
            file.setLastModified(fileInfo.getModifiedTime());
            onSuccess.accept(file);
        } else {
            // A false result from the task turns into an UnexpectedErrorException.
            onError.accept(new UnexpectedErrorException());
        }
    }

    private void downloadFile(FileInfo2 fileInfo, FileWriteTask task,
                              ValueConsumer<File> onSuccess, ValueConsumer<Throwable> onError) {
        // The size limit is set before getFile resolves the target file.
        fileStorage.setMaxSize(fileInfo.getSize());
        final File file = fileStorage.getFile(fileInfo);
        FileObserverService fileObserverService = FileObserverService.getInstance();
        // The observer service may not be running, so the path is marked only when an instance
        // exists.
        if (fileObserverService != null) {
            fileObserverService.markDeletedByApp(file.getAbsolutePath());
        }
        // Passing false makes FileWriteTask open the stream without append, so any existing
        // content is overwritten.
        task.start(fileInfo, file, false,
                (success) -> finishDownload(file, fileInfo, onSuccess, onError, (Boolean) success), onError);
    }

    private static void reportError(SingleEmitter<File> emitter, Throwable throwable) {
        RxExtensionsKt.errorMaybeSafely(emitter, throwable);
    }

    private void bindDialog(ProgressDialog dialog, FileInfo2 file, Disposable disposable) {
        // Cancelling stops the task and shows a toast; dismissing disposes the subscription and
        // clears the listener, so a cancel that also dismisses does both.
        dialog.setOnCancelListener((dialogInterface) -> onCancel(file, dialogInterface));
        dialog.setOnDismissListener((dialogInterface) -> onDismiss(disposable, dialogInterface));
    }

    private Disposable subscribeDownload(FileInfo2 file, FileCallback fileCallback) {
        return downloadObservable(file).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        (f) -> onFileReady(fileCallback, f),
                        (throwable) -> onFileError(file, throwable)
                );
    }

    private ProgressDialog createProgressDialog(Context context, String title) {
        final SafeProgressDialog dialog = new SafeProgressDialog(context);
        dialog.setIndeterminate(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 matches the percentages that updateProgress computes.
        dialog.setMax(100);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        // Back and outside touches both cancel, so both go through onCancel.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private Single<File> downloadObservable(final FileInfo2 fileInfo) {
        return Single.create((emitter) -> downloadWithDialog(fileInfo, emitter));
    }

    private static void notifyReady(SingleEmitter<File> emitter, File file) {
        RxExtensionsKt.successMaybeSafely(emitter, file);
    }

    private void showDialogAndDownload(FileInfo2 file, FileCallback fileCallback) {
        progressDialog = createProgressDialog(activity, progressTitle(file));
        // Subscribing before bindDialog gives onDismiss the disposable it needs; the dialog is
        // shown last.
        final Disposable disposable = subscribeDownload(file, fileCallback);
        bindDialog(progressDialog, file, disposable);
        progressDialog.show();
    }

    private String fileName(FileInfo2 file) {
        return connection.formatName(file);
    }

    private String progressTitle(FileInfo2 file) {
        return String.format("%s %s", fileName(file), getString(R.string.loading));
    }

    private String getString(int resId) {
        return activity.getString(resId);
    }

    private void onCancel(FileInfo2 file, DialogInterface dialogInterface) {
        downloadTask.cancel();
        toastNotifier.showFolderError(fileName(file));
    }

    private void onDismiss(Disposable disposable, DialogInterface dialogInterface) {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        downloadTask.setProgressListener(null);
    }

    private void onFileReady(FileCallback fileCallback, File file) {
        downloadTask.setProgressListener(null);
        fileCallback.onFile(file);
        // The callback runs before dismiss, and dismiss then triggers onDismiss, which clears the
        // listener a second time.
        progressDialog.dismiss();
    }

    private void onFileError(FileInfo2 file, Throwable throwable) {
        downloadTask.setProgressListener(null);
        // Cancelling after a failure also runs the task's cleanup of the partial file.
        downloadTask.cancel();
        toastNotifier.showNameError(fileName(file));
        progressDialog.dismiss();
    }

    /**
     * Divides by the total; updates with a total of 0 are skipped. For example, 50 of 200 gives 25.
     */
    private void updateProgress(LongPair progress) {
        // Without this guard a total of 0 would cause a division by zero in long arithmetic.
        if (progress.second == 0) {
            return;
        }
        // Multiplying before dividing keeps precision: 50 * 100 / 200 gives 25, while dividing
        // first would give 0.
        int percent = (int) (progress.first * 100 / progress.second);
        progressDialog.setProgress(percent);
    }
}
