/*
 * Runs one file download as a background job. start checks free space, then runs three steps in
 * order on the io scheduler: prepare, the copy through the injected BaseDownloadTask, and
 * createPendingObservable. The copy reports progress, results and errors back through private
 * callbacks. Those callbacks post the job's notify methods to the main thread and keep the running
 * flag current. Subclasses decide which errors are retryable and may add work before and after the
 * copy. Two jobs count as the same when both the target folder and the file match, and the hash is
 * built from the same pair.
 */
package app.download;

import com.belnonex.evmelix.R;
import app.access.BackgroundJob;
import app.access.DownloadStatusUtils;
import com.belnonex.evmelix.core.background.AbstractPausingLoader;
import app.cache2.ResultCallback;
import app.common.FilePathHelper;
import app.common.MediaScanRequest;
import app.crypto.FileProcessingManager;
import app.crypto.LongPair;
import app.di2.AppComponent;
import app.files.BaseDownloadTask;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.model.FileInfo2;
import app.util3.PathUtils;

import files.FileItemFormatter;

import settings.keys.PathProvider;

import availability.NetworkAvailability;

import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.domain.exception.NoFreeLocalSpaceException;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class DownloadTask extends BackgroundJob implements NamedItem {

    protected final FileInfo2 file;
    /**
     * Passed into every BaseDownloadTask.start call. It becomes true on a retryable error and
     * false on a completed copy, a final error, a cancel or dispose.
     */
    protected boolean running;
    protected final BaseDownloadTask state;
    /**
     * One method reference is kept, so the same listener object is handed to the loader on every
     * download.
     */
    private final ResultCallback eventListener = this::handleEvent;
    private final Context context;
    private final String path;

    FileItemFormatter scheduler;

    FileProcessingManager cache;

    NetworkAvailability preferences;

    /**
     * settings supplies getRootPath, which decides both the observer marking before the copy and
     * the media scan after it, so it must be set before start.
     */
    PathProvider settings;

    /**
     * Injection runs before the final fields are assigned, so injected members are in place before
     * any download can start.
     */
    public DownloadTask(Context context, FileInfo2 file, String downloadsPath, BaseDownloadTask state) {
        ((app.di2.AppComponentTargets) AppComponent.from(context))
                .injectUploadProgress(this);
        this.file = file;
        this.path = downloadsPath;
        this.state = state;
        this.context = context;
    }

    private void stopTransfer() {
        runAsync(this::notifyStart);
    }

    private void finishTransfer() {
        runAsync(this::notifyComplete);
    }

    private void handleEvent(LongPair values) {
        // The pair's first and second values are passed on as the two notifyProgress arguments, on
        // the main thread.
        runAsync(() -> notifyProgress(values.first, values.second));
    }

    /**
     * A true result sets running and still fails the emitter with the error. No notifyError is
     * posted in that case.
     */
    protected abstract boolean isRetryable(Throwable throwable);

    private void downloadFile(final CompletableEmitter observer) {
        // The listener is attached before the copy starts, so the loader has it from the first
        // progress event.
        state.setProgressListener(eventListener);
        finishTransfer();
        // The lambda parameter shadows the field with the local File that was written. Only its
        // success or failure decides how the emitter ends.
        startLocalDownload(file, path, running, file -> onDownloadSuccess(observer, file), error -> onDownloadError(observer, error));
    }

    private void onLocalCopyReady(final FileInfo2 file, File localFile, ValueConsumer<File> onSuccessCallback, ValueConsumer<Throwable> onErrorCallback, Boolean result) {
        // A false result from the loader is turned into UnexpectedErrorException and sent down the
        // same error path as other failures.
        if (result) {
            markModified(file, localFile);
            onSuccessCallback.accept(localFile);
        } else {
            onErrorCallback.accept(new UnexpectedErrorException());
        }
    }

    /**
     * The media scan is requested only outside the app root and only for pictures and videos.
     */
    private void markModified(final FileInfo2 file, File localFile) {
        if (!localFile.getAbsolutePath().startsWith(settings.getRootPath())) {
            if (cache.isImage(file) || cache.isVideo(file)) {
                new MediaScanRequest(context, localFile);
            }
        }
        // Stamps the local copy with the remote modification time, whether or not a scan was
        // requested.
        localFile.setLastModified(file.getModifiedTime());
    }

    private void startLocalDownload(FileInfo2 file, String path, boolean running, ValueConsumer<File> onSuccessCallback, ValueConsumer<Throwable> onErrorCallback) {
        // The target is the download folder plus the remote file name. deleteTarget rebuilds the
        // same path.
        File localFile = new File(path, file.getFileName());
        // For targets under the app root, the path is marked with FileObserverService before the
        // loader touches the file, and only when a service instance exists.
        if (path.startsWith(settings.getRootPath())) {
            FileObserverService observer = FileObserverService.getInstance();
            if (observer != null) {
                observer.markDeletedByApp(localFile.getAbsolutePath());
            }
        }
        state.start(file, localFile, running, result -> onLocalCopyReady(file, localFile, onSuccessCallback, onErrorCallback, (Boolean) result), onErrorCallback);
    }

    private void onDownloadSuccess(final CompletableEmitter observer, File file) {
        // The emitter completes only when the loader status is NONE. In any other status it is
        // left without a terminal event here.
        if (state.getState() == AbstractPausingLoader.LoaderStatus.NONE) {
            stopTransfer();
            running = false;
            observer.onComplete();
        }
    }

    private void onDownloadError(final CompletableEmitter observer, Throwable throwable) {
        // There are four outcomes. A retryable error sets running. Status NONE resets the loader
        // and posts notifyError. CANCELED removes the written file. Any other status only clears
        // running. The emitter fails with the error in every case.
        if (isRetryable(throwable)) {
            running = true;
        } else if (state.getState() == AbstractPausingLoader.LoaderStatus.NONE) {
            running = false;
            state.reset();
            runAsync(() -> notifyError(throwable));
        } else {
            if (state.getState() == AbstractPausingLoader.LoaderStatus.CANCELED) {
                running = false;
                deleteTarget();
            } else {
                running = false;
            }
        }
        observer.onError(throwable);
    }

    protected Completable prepare() {
        return Completable.complete();
    }

    @Override
    public void start() {
        // Starts only when the file size is below the free space of the local storage; otherwise
        // it reports NoFreeLocalSpaceException at once.
        if (file.getSize() < FilePathHelper.getFreeSpace()) {
            // Each step starts only after the previous one completes. Both prepare and the copy
            // are subscribed on io.
            prepare()
                    .subscribeOn(Schedulers.io())
                    .andThen(Completable.create(this::downloadFile).subscribeOn(Schedulers.io()))
                    .andThen(createPendingObservable())
                    .subscribe(() -> {
                    }, error -> {
                        // Ignore
                    });

        } else {
            // Unlike the other notifications, this one is called directly on the caller's thread,
            // not posted through runAsync.
            notifyError(new NoFreeLocalSpaceException(context.getString(R.string.no_free_space_message)));
        }
    }

    private void deleteTarget() {
        // Deletes by file name, matching the name the download writes with getFileName.
        String filePath = String.format("%s%s%s", this.path, File.separator, file.getFileName());
        // For folder /data/Download and name a.jpg, the path is /data/Download/a.jpg, the same
        // file startLocalDownload targets.
        PathUtils.delete(filePath);
    }


    /**
     * Runs the action as a completable on the main thread; failures are logged, never rethrown.
     */
    private void runAsync(Releasable releasable) {
        // The action runs on the main thread. Any exception is passed to logError under the
        // runtime class's simple name.
        Completable.fromAction(() -> runAction(releasable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, this::logError);
    }

    private static void runAction(Releasable releasable) {
        releasable.release();
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    public FileInfo2 getFile() {
        return file;
    }

    @Override
    public String getName() {
        return file.getPath();
    }

    public boolean isSameFile(FileInfo2 file) {
        // Compares remote paths only, while isSameJob also needs the download folder and full file
        // equality.
        return file != null && file.getPath() != null && file.getPath().equals(this.file.getPath());
    }

    @Override
    protected int computeHashCode() {
        // Hashes the same two values isSameJob compares, so equal jobs get equal hashes.
        return Objects.hash(this.path, this.file);
    }

    protected Completable createPendingObservable() {
        return Completable.complete();
    }

    @Override
    protected void dispose() {
        // Resets the loader before clearing running. createCancelAction wraps this, so it runs
        // only when the cancel Completable is subscribed.
        state.reset();
        running = false;
    }

    @Override
    protected Completable createCancelAction() {
        return Completable.fromAction(this::dispose);
    }

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.DOWNLOAD;
    }

    @Override
    protected boolean isSameJob(Object other) {
        if (other instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) other;
            return task.path.equals(this.path) && task.file.equals(this.file);
        }
        return false;
    }

}
