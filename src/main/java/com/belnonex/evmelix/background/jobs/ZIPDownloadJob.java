/*
 * Downloads a set of selected remote files as one ZIP archive written to a local destination, as a
 * background job of type DOWNLOAD. The constructor derives a common base path from the selection
 * and builds the destination File from the requested name and that path. start creates an archive
 * gateway that runs on the io scheduler; the gateway writes into the stream that gatewayListener
 * obtains from the strategy, and its result comes back on the main thread to requestHandler.
 * requestHandler reports success, or deletes the partial archive and reports failure. Cancelling
 * disposes the running gateway subscription and deletes the destination file.
 */
package com.belnonex.evmelix.background.jobs;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.DomainGatewayHandler;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.background.jobs.zip_download_strategy.ZipDownloadStrategy;
import com.belnonex.evmelix.core.api.bll.file.archive.download.DownloadArchiveGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.IMultipleDownloadJob;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.utils.ZipFileNameGenerator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public class ZIPDownloadJob extends BaseBackgroundJob implements IMultipleDownloadJob {

    /**
     * Remote files packed into the archive; the same list feeds getRemoteFilePaths and the
     * base-path calculation.
     */
    @NonNull
    private final List<FileInfo> selectedFiles;

    /**
     * Optional directory info passed unchanged to the archive gateway.
     */
    @NonNull
    private final Optional<FileInfo> filesDir;

    @NonNull
    private final String basePath;

    @NonNull
    private final File destFile;

    @NonNull
    private final ZipDownloadStrategy downloadStrategy;

    @NonNull
    private final DownloadArchiveGatewayFactory downloadArchiveGatewayFactory;

    /**
     * Starts as an already-disposed Disposable, so cancelling before start skips dispose() and
     * only deletes the destination file.
     */
    @NonNull
    private Disposable gatewayDisposable = Disposables.disposed();

    /**
     * basePath must be assigned before destFile because the name generator takes it as input.
     */
    public ZIPDownloadJob(@NonNull List<FileInfo> selectedFiles,
                          @NonNull Optional<FileInfo> filesDir,
                          @NonNull String destFileName,
                          @NonNull ZipFileNameGenerator zipFileNameGenerator,
                          @NonNull ZipDownloadStrategy downloadStrategy,
                          @NonNull DownloadArchiveGatewayFactory downloadArchiveGatewayFactory) {
        this.selectedFiles = selectedFiles;
        this.filesDir = filesDir;
        this.basePath = FileUtils.getZIPBasePath(selectedFiles);
        this.destFile = zipFileNameGenerator.generate(destFileName, basePath);
        this.downloadStrategy = downloadStrategy;
        this.downloadArchiveGatewayFactory = downloadArchiveGatewayFactory;
    }

    @NonNull
    public File getDestFile() {
        return destFile;
    }

    @NonNull
    @Override
    public BackgroundJobType getType() {
        return BackgroundJobType.DOWNLOAD;
    }

    /**
     * The gateway runs on Schedulers.io() and its result is observed on the main thread; a
     * successful emission goes to requestHandler, and an error thrown by the stream goes straight
     * to onFail without deleting the file.
     */
    @Override
    public void start() {
        gatewayDisposable = downloadArchiveGatewayFactory.create(basePath, selectedFiles,
                filesDir,
                gatewayListener).execute()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        requestHandler::handleDomainGatewayResult,
                                        this::onFail);

    }

    /**
     * Two jobs are equal when they share destFile and basePath, whatever their selected files or
     * filesDir; calculateHashCode uses the same two fields so equal jobs hash alike.
     */
    @Override
    protected boolean isEqual(Object obj) {
        if (obj instanceof ZIPDownloadJob) {
            ZIPDownloadJob job = (ZIPDownloadJob) obj;
            return job.destFile.equals(destFile) && job.basePath.equals(basePath);
        }
        return false;
    }

    @Override
    protected int calculateHashCode() {
        return Objects.hash(destFile, basePath);
    }

    /**
     * Deletes the destination even when nothing was written yet, leaving it to the strategy to
     * handle a missing file.
     */
    @Override
    protected void cancelLoading() {
        if (!gatewayDisposable.isDisposed()) {
            gatewayDisposable.dispose();
        }
        downloadStrategy.deleteFile(destFile);
    }

    /**
     * Wraps cancelLoading lazily, so nothing is cancelled until the Completable is subscribed.
     */
    @NonNull
    @Override
    protected Completable cancelLoadingCompletable() {
        return Completable.fromAction(this::cancelLoading);
    }

    /**
     * Maps each selected FileInfo to its path, keeping selection order.
     */
    @NonNull
    @Override
    public List<String> getRemoteFilePaths() {
        return Stream.of(selectedFiles).map(FileInfo::getPath).toList();
    }

    private final StreamReadingGateway.Listener gatewayListener = new StreamReadingGateway.Listener() {

        // A FileNotFoundException is printed and turned into a null stream instead of an
        // exception, while any other IOException from the provider propagates to the gateway.
        @Override
        public OutputStream onPrepareOutputStream() throws IOException {
            try {
                return downloadStrategy.getStreamProvider().stream(destFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }

        // Progress callbacks are moved to the main thread before onProgress runs; the gateway's
        // total is not passed on, and 0 is sent in its place.
        @Override
        public void onDownloadProgress(long downloaded, long total) {
            executeOnUiThread(() -> onProgress(downloaded, 0L));
        }
    };

    private final DomainGatewayHandler<Boolean> requestHandler = new DomainGatewayHandler<Boolean>() {

        // Only the error field decides the outcome; the Boolean result itself is never read. On
        // error the partial archive is deleted before onFail, so a failed job leaves no file.
        @Override
        public void handleDomainGatewayResult(DomainGatewayResult<Boolean> gatewayResult) {
            if (gatewayResult.getError() == null) {
                onSuccess();
            } else {
                downloadStrategy.deleteFile(destFile);
                onFail(gatewayResult.getError());
            }
        }
    };

    /**
     * subscribeOn(mainThread) makes the action run on the main thread; any error is printed and
     * dropped, and the subscription is not kept, so it cannot be cancelled.
     */
    private void executeOnUiThread(@NonNull Action action) {
        Completable.fromAction(() -> action.execute())
                   .subscribeOn(AndroidSchedulers.mainThread())
                   .subscribe(() -> {}, Throwable::printStackTrace);
    }

}
