/*
 * Hands a FileInfo's content to a listener, either from the local cache or by downloading it into
 * the cache behind a progress dialog. downloadContent picks the path. A download goes through
 * downloadFileWithDialog, which subscribes to a Single built by downloadFile, which sets a
 * progress listener on the DownloadManager and calls cacheFile. The dialog, the subscription and
 * the progress listener share one lifetime: success, failure and cancel all end with the dialog
 * dismissed, and its dismiss listener disposes the subscription and detaches the progress
 * listener. A new request is refused while the DownloadManager reports a download in progress.
 */
package com.belnonex.evmelix.manager.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.manager.content_download_manager.ContentDownloadManager;
import com.belnonex.evmelix.manager.content_download_manager.ContentDownloadManagerErrorHandler;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.AndroidHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class DownloadFileManager implements ContentDownloadManager<FileInfo> {
    private final Activity activity;
    private final CachedFileProvider<FileInfo> cachedFileProvider;
    private final CacheManager cacheManager;
    /**
     * The four injected fields stay null until ApplicationComponent injects them at the start of
     * the constructor.
     */
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Network
    @Inject
    Availability networkAvailability;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;
    /**
     * Replaced for each download and read by the progress listener and by both result callbacks,
     * so they act on the most recently created dialog.
     */
    private ProgressDialog progressDialog;
    private final ContentDownloadManagerErrorHandler errorHandler;
    private final DownloadManager downloadManager;

    public DownloadFileManager(Activity activity, DownloadManager downloadManager, CacheManager cacheManager, CachedFileProvider<FileInfo> cachedFileProvider) {
        // Must come first: the error handler built below takes messageBuilderFactory, which is
        // still null before injection.
        ApplicationComponent.from(activity).inject(this);
        this.downloadManager = downloadManager;
        this.cacheManager = cacheManager;
        this.activity = activity;
        this.cachedFileProvider = cachedFileProvider;
        this.errorHandler = new ContentDownloadManagerErrorHandler(activity, this.messageBuilderFactory);
    }

    /**
     * The checks run in a fixed order: busy, storage missing, up-to-date cached copy, too little
     * free space, larger than the max cache size, online download, offline fallback to a stale
     * cached copy, otherwise an error. The size-limit case asks for confirmation first and is
     * skipped when the activity is finishing. For a 50 MB file with a 20 MB cache limit and enough
     * free space, the user is asked before downloading.
     */
    @Override // com.belnonex.evmelix.manager.content_download_manager.ContentDownloadManager
    public void downloadContent(FileInfo fileInfo, ContentDownloadManager.Listener listener) {
        if (this.downloadManager.isDownloading()) {
            this.errorHandler.showAlreadyDownloadingErrorMessage();
        } else if (!this.cacheManager.isStorageAvailable()) {
            this.errorHandler.showMissedExternalStorageErrorMessage(getDecoratedFileName(fileInfo));
        } else {
            File cachedFile = this.cachedFileProvider.provide(fileInfo);
            if (cachedFile != null && !serverFileModified(fileInfo, cachedFile)) {
                listener.contentDownloaded(cachedFile);
            } else if (FileUtils.getAvailableExternalStorageSizeInBytes() < fileInfo.getContentLength()) {
                this.errorHandler.showLowFreeSpaceMessage();
            } else if (this.preferenceSettingsManager.getMaxCacheSize() < fileInfo.getContentLength()) {
                if (!this.activity.isFinishing()) {
                    AndroidHelper.showContinueCancelWarning(this.activity, R.string.file_bigger_than_cache, () -> downloadFileWithDialog(fileInfo, listener));
                }
            } else if (this.networkAvailability.available()) {
                downloadFileWithDialog(fileInfo, listener);
            } else if (cachedFile != null) {
                listener.contentDownloaded(cachedFile);
            } else {
                this.errorHandler.showCanNotDownloadErrorMessage(getDecoratedFileName(fileInfo));
            }
        }
    }

    /**
     * Files with a decoded name compare timestamps, others compare sizes. A local copy stamped
     * 1000 ms against a server time of 2000 ms gives true, and a 1000-byte copy of a 1024-byte
     * file gives true. cacheFile stamps the server time on a fresh copy, so that copy compares as
     * unmodified.
     */
    private boolean serverFileModified(FileInfo fileInfo, File localFile) {
        if (fileInfo.hasDecodedName()) {
            return localFile.lastModified() < fileInfo.getLastModified();
        }
        return fileInfo.getContentLength() != localFile.length();
    }

    /**
     * Subscribing starts the download at once; the listeners are attached before show, so they are
     * in place by the time the user can cancel.
     */
    private void downloadFileWithDialog(FileInfo file, ContentDownloadManager.Listener listener) {
        this.progressDialog = createProgressDialog(this.activity, getProgressDialogTitle(file));
        Disposable disposable = createDownloadFileDisposable(file, listener);
        configureProgressDialogListeners(this.progressDialog, file, disposable);
        this.progressDialog.show();
    }

    /**
     * The dialog can be cancelled by back press or a touch outside it. Cancelling stops the
     * download and shows a message, and because a cancelled dialog is also dismissed, the dismiss
     * listener then disposes the subscription and detaches progress.
     */
    private void configureProgressDialogListeners(ProgressDialog progressDialog, final FileInfo file, final Disposable downloadFileDisposable) {
        progressDialog.setOnCancelListener(dialog -> {
            this.downloadManager.cancel();
            this.errorHandler.showDownloadCanceledMessage(getDecoratedFileName(file));
        });
        progressDialog.setOnDismissListener(dialog -> {
            if (!downloadFileDisposable.isDisposed()) {
                downloadFileDisposable.dispose();
            }
            this.downloadManager.setProgressListener(null);
        });
    }

    /**
     * Both paths detach progress before reporting, and both end by dismissing the dialog, which
     * triggers the dismiss listener's cleanup. The error path also cancels the download manager
     * before the message is shown.
     */
    private Disposable createDownloadFileDisposable(final FileInfo file, final ContentDownloadManager.Listener listener) {
        return downloadFile(file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            this.downloadManager.setProgressListener(null);
            listener.contentDownloaded(result);
            this.progressDialog.dismiss();
        }, error -> {
            this.downloadManager.setProgressListener(null);
            this.downloadManager.cancel();
            this.errorHandler.showCanNotDownloadErrorMessage(getDecoratedFileName(file));
            this.progressDialog.dismiss();
        });
    }

    private String getProgressDialogTitle(FileInfo file) {
        return String.format("%s %s", getDecoratedFileName(file), getString(R.string.downloading));
    }

    private String getDecoratedFileName(FileInfo file) {
        return this.fileInfoDecorator.getDisplayName(file);
    }

    /**
     * The progress listener is attached only when the Single is subscribed, and results reach the
     * emitter through the RxExtensionsKt helpers.
     */
    private Single<File> downloadFile(final FileInfo fileInfo) {
        return Single.create(emitter -> {
            this.downloadManager.setProgressListener(progressInfo -> {
                // Percent scaled to the dialog maximum of 100, for example 512 of 2048 bytes gives
                // 25. Updates with a totalSize of 0 are skipped.
                if (progressInfo.totalSize == 0) {
                    return;
                }
                // Multiplying before dividing matters: 512 / 2048 alone would already round down
                // to 0 in integer division.
                int calculatedProgress = (int) ((progressInfo.downloadedSize * 100) / progressInfo.totalSize);
                this.progressDialog.setProgress(calculatedProgress);
            });
            cacheFile(fileInfo, this.downloadManager, result -> RxExtensionsKt.checkedOnSuccess(emitter, result), error -> RxExtensionsKt.checkedOnError(emitter, error));
        });
    }

    /**
     * Order: make room in the cache for the content length, resolve the target cache file, mark
     * its path in FileObserverService when that service is running, then download over it.
     */
    private void cacheFile(FileInfo file, DownloadManager downloadManager, final ParamAction<File> onSuccess, final ParamAction<Throwable> onError) {
        this.cacheManager.cleanCache(file.getContentLength());
        final File cacheFile = this.cacheManager.getCacheFile(file);
        FileObserverService instance = FileObserverService.getInstance();
        if (instance != null) {
            instance.markDeletedByApp(cacheFile.getAbsolutePath());
        }
        // false asks for a fresh download rather than an append.
        downloadManager.downloadFile(file, cacheFile, false, downloaded -> {
            if (downloaded.booleanValue()) {
                // Copies the server timestamp so serverFileModified sees this copy as current. A
                // false result becomes UnexpectedErrorException, while gateway errors pass
                // straight to onError.
                cacheFile.setLastModified(file.getLastModified());
                onSuccess.execute(cacheFile);
                return;
            }
            onError.execute(new UnexpectedErrorException());
        }, onError);
    }

    private ProgressDialog createProgressDialog(Context context, String title) {
        ProgressDialog progressDialog = new SafeProgressDialog(context);
        progressDialog.setIndeterminate(false);
        // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar whose max of 100 matches the percent
        // computed in downloadFile.
        progressDialog.setProgressStyle(1);
        progressDialog.setMax(100);
        progressDialog.setTitle(title);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        return progressDialog;
    }

    private String getString(int resId) {
        return this.activity.getString(resId);
    }
}
