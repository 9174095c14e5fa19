/*
 * Downloads one remote file into a local directory on a worker thread and reports progress,
 * success and failure on the main thread. start first checks free external storage. The runnable
 * then registers a progress listener and calls saveFile, which builds the target File and passes
 * the transfer to the download manager. Both completion callbacks read the manager's status to
 * choose the outcome, so pause and cancel take effect through that status. The appendToFile flag
 * is shared by pause, cancel and the runnable, and it decides whether the next start resumes into
 * the existing file.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingLoader;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.IDownloadJob;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.CanNotDownloadFileException;
import com.belnonex.evmelix.core.exception.NoFreeLocalSpaceException;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.ProgressInfo;
import com.belnonex.evmelix.core.manager.interfaces.IDownloadProgressListener;
import com.belnonex.evmelix.core.predicate.ConnectionProblemPredicate;
import com.belnonex.evmelix.core.utils.FileUtils;
import app.common.MediaScanRequest;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.manager.download.BaseDownloadManager;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;

public class DownloadJob extends BaseBackgroundJob implements IDownloadJob {

    @Inject
    EvmelixPathProvider pathProvider;

    @Wifi
    @Inject
    Availability wifiAvailability;

    @Inject
    IFileInfoDecorator fileInfoDecorator;

    protected final FileInfo fileToDownload;

    private final BaseDownloadManager downloadManager;
    private final String destinationPath;
    private final boolean canPause;
    private final Context context;

    /**
     * Read once per run, when the runnable passes it to saveFile, so a change during a download
     * only affects the next start; true asks the manager to append instead of starting over.
     */
    private boolean appendToFile;

    public DownloadJob(Context context, FileInfo fileToDownload, String destinationPath,
                       BaseDownloadManager downloadManager) {
        this(context, fileToDownload, destinationPath, downloadManager, true);
    }

    public DownloadJob(Context context, FileInfo fileToDownload, String destinationPath,
                       BaseDownloadManager downloadManager, boolean canPause) {
        ApplicationComponent.from(context).inject(this);
        this.fileToDownload = fileToDownload;
        this.destinationPath = destinationPath;
        this.downloadManager = downloadManager;
        this.canPause = canPause;
        this.context = context;
    }

    @Override
    public void start() {
        // The check is strict, so a file exactly as large as the free space is refused. It always
        // measures external storage, and on refusal onFail runs on the calling thread rather than
        // through executeOnUiThread.
        if (fileToDownload.getContentLength() < FileUtils.getAvailableExternalStorageSizeInBytes()) {
            new Thread(downloadRunnable).start();
        } else {
            onFail(new NoFreeLocalSpaceException(context.getString(R.string.no_free_space_message)));
        }
    }

    private final Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            downloadManager.setProgressListener(downloadProgressListener);
            handleProgressFilesChanged();
            saveFile(fileToDownload, destinationPath, appendToFile, (file) -> {
                // Success is reported only when the status is NONE. If the job was paused or
                // canceled as the transfer ended, nothing is reported and appendToFile keeps its
                // value.
                if (downloadManager.getStatus() == AbstractPausingLoader.LoaderStatus.NONE) {
                    handleDownloadingResult();
                    appendToFile = false;
                }
            }, (throwable) -> {
                boolean problemConnections = new ConnectionProblemPredicate().satisfied(throwable);
                // Paused by the user, or the connection dropped while wifi is unavailable: resume later by appending
                boolean manuallyPause = downloadManager.getStatus() == AbstractPausingLoader.LoaderStatus.PAUSED ||
                        (problemConnections && !wifiAvailability.available());
                // A pause is honored only for pausable jobs. For a non-pausable job, a dropped
                // connection with status NONE is reported as a connection problem, and status
                // PAUSED reaches the final else.
                if (manuallyPause && canPause()) {
                    appendToFile = true;
                } else if (downloadManager.getStatus() == AbstractPausingLoader.LoaderStatus.NONE) {
                    appendToFile = false;
                    if (problemConnections) {
                        handleConnectionProblem(throwable);
                    } else {
                        handleIoErrorResult(throwable);
                    }
                } else if (downloadManager.getStatus() == AbstractPausingLoader.LoaderStatus.CANCELED) {
                    appendToFile = false;
                    deleteDestinationFile();
                } else {
                    appendToFile = false;
                }
            });
        }
    };

    @Override
    protected void cancelLoading() {
        downloadManager.cancel();
        appendToFile = false;
    }

    @Override
    protected Completable cancelLoadingCompletable() {
        return Completable.fromAction(this::cancelLoading);
    }

    @Override
    protected boolean isEqual(Object other) {
        if (!(other instanceof DownloadJob)) {
            return false;
        }
        DownloadJob downloadJob = (DownloadJob) other;
        return downloadJob.destinationPath.equals(destinationPath)
                && downloadJob.fileToDownload.equals(fileToDownload);
    }

    @Override
    protected int calculateHashCode() {
        return Objects.hash(destinationPath, fileToDownload);
    }

    private void deleteDestinationFile() {
        // Rebuilds the path that saveFile writes to: destination, separator, then decoded name.
        // For example, dir /a and name b.jpg give /a/b.jpg.
        FileUtils.deleteFile(String.format("%s%s%s", destinationPath, File.separator,
                fileToDownload.getDecodedName()));
    }

    @Override
    public void pause() {
        super.pause();
        // Set even when canPause is false; if the run then ends in the failure callback with
        // status PAUSED, that callback resets the flag unless the job is pausable.
        appendToFile = true;
        downloadManager.pause();
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public BackgroundJobType getType() {
        return BackgroundJobType.DOWNLOAD;
    }

    @Override
    public String getRemoteFilePath() {
        return fileToDownload.getPath();
    }

    public FileInfo getRemoteFileInfo() {
        return fileToDownload;
    }

    /**
     * Matches by remote path only, unlike isEqual, which also compares the destination; a null
     * FileInfo or null path gives false.
     */
    public boolean hasFile(FileInfo fileInfo) {
        return fileInfo != null && fileInfo.getPath() != null
                && fileInfo.getPath().equals(fileToDownload.getPath());
    }

    private void saveFile(FileInfo remoteFile, String destinationDir, boolean append,
                          ParamAction<File> success, ParamAction<Throwable> failure) {

        File desiredOutputFile = new File(destinationDir, remoteFile.getDecodedName());
        if (destinationDir.startsWith(pathProvider.getCacheFolderPath())) {
            FileObserverService fileObserverService = FileObserverService.getInstance();
            if (fileObserverService != null) {
                fileObserverService.markDeletedByApp(desiredOutputFile.getAbsolutePath());
            }
        }
        // A false result from the manager becomes an UnexpectedErrorException, so it goes through
        // the same failure classification as a thrown error.
        downloadManager.downloadFile(remoteFile, desiredOutputFile, append, (fileDownloaded) -> {
            if (fileDownloaded) {
                postProcessDownloadedFile(remoteFile, desiredOutputFile);
                success.execute(desiredOutputFile);
            } else {
                failure.execute(new UnexpectedErrorException());
            }
        }, failure);
    }

    private void postProcessDownloadedFile(FileInfo remoteFile, File desiredOutputFile) {
        // Only files outside the cache folder that are native image or streamed video content are
        // sent to MediaScanRequest; every saved file gets the remote modification time.
        if (!desiredOutputFile.getAbsolutePath().startsWith(pathProvider.getCacheFolderPath())
                && (FileProcessingManager.isNativeTypeImageContent(remoteFile)
                    || FileProcessingManager.isVideoStreamedContent(remoteFile))) {
            new MediaScanRequest(context, desiredOutputFile);
        }
        desiredOutputFile.setLastModified(remoteFile.getLastModified());
    }

    private void handleIoErrorResult(Throwable throwable) {
        downloadManager.cancel();
        String displayName = fileInfoDecorator.getDisplayName(fileToDownload);
        executeOnUiThread(() ->
                onFail(new CanNotDownloadFileException(
                        context.getString(R.string.cant_download_file) + " " + displayName,
                        throwable))
        );
    }

    private void handleConnectionProblem(Throwable throwable) {
        // Same as the I/O report, but it raises an IOException whose message puts a colon and a
        // space before the name.
        downloadManager.cancel();
        String displayName = fileInfoDecorator.getDisplayName(fileToDownload);
        executeOnUiThread(() -> onFail(
                new IOException(context.getString(R.string.err_no_internet) + ": " + displayName,
                        throwable))
        );
    }

    private void handleDownloadingResult() {
        executeOnUiThread(this::onSuccess);
    }

    private void handleProgressFilesChanged() {
        executeOnUiThread(this::onProgress);
    }

    private void handleProgressUpdateResult(ProgressInfo progressInfo) {
        executeOnUiThread(() ->
                onProgress(progressInfo.downloadedSize, progressInfo.totalSize));
    }

    private final IDownloadProgressListener downloadProgressListener = this::handleProgressUpdateResult;

    private void executeOnUiThread(Action action) {
        // subscribeOn with the main-thread scheduler makes the action itself run on the main
        // thread. Errors are only printed, and the Disposable is not kept.
        Completable.fromAction(action::execute)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace);
    }
}
