/*
 * Downloads a favorite image's full file into the file cache and its thumbnail at the same time,
 * merging both into one progress stream and one result. startLoading seeds two BehaviorSubjects,
 * one per transfer, and adds two subscriptions. In the first, combineLatest sums the latest
 * progress of each transfer for the UI. In the second, zip waits for the file and thumbnail loads
 * and reduces their results to one for onLoadingResult. After seeding, the file gateway listener
 * and the thumbnail progress listener feed the subjects.
 */
package com.belnonex.evmelix.background.jobs;

import android.graphics.Bitmap;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGateway;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.ProgressInfo;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FavoriteExtendedTypeImageDownloadJob extends FavoriteImageDownloadJob {
    private final BehaviorSubject<ProgressInfo> fileProgress = BehaviorSubject.create();
    private final BehaviorSubject<ProgressInfo> thumbnailProgress = BehaviorSubject.create();

    private final ApiClientWrapper apiClientWrapper;
    private final GetFileGatewayFactory getFileGatewayFactory;
    private final FileCacheManager fileCacheManager;

    public FavoriteExtendedTypeImageDownloadJob(FileInfo fileInfo,
                                                ThumbnailSizeCalculator thumbnailSizeCalculator,
                                                EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory,
                                                DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction,
                                                IFavoritesController favoritesController,
                                                ApiClientWrapper apiClientWrapper,
                                                GetFileGatewayFactory getFileGatewayFactory,
                                                FileCacheManager fileCacheManager) {
        super(fileInfo, thumbnailSizeCalculator, getThumbnailGatewayFactory, displayMessageOnUIThreadAction,
                favoritesController);
        this.apiClientWrapper = apiClientWrapper;
        this.getFileGatewayFactory = getFileGatewayFactory;
        this.fileCacheManager = fileCacheManager;
    }

    @Override
    void startLoading() {
        onProgress();
        // Seeding both subjects with zero progress lets combineLatest emit at once; without a
        // seed, no combined progress would appear until both transfers had reported.
        fileProgress.onNext(new ProgressInfo(0, 0));
        thumbnailProgress.onNext(new ProgressInfo(0, 0));
        addSubscriptions(subscribeToProgressUpdate(), loadContent());
    }

    private Disposable subscribeToProgressUpdate() {
        return Observable.combineLatest(fileProgress, thumbnailProgress, (fileProgressInfo, thumbnailProgressInfo) ->
                        sumProgressInfo(fileProgressInfo, thumbnailProgressInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressInfo ->
                        onProgress(progressInfo.downloadedSize, progressInfo.totalSize));
    }

    /**
     * Adds the two values field by field; for example, file 30 of 100 plus thumbnail 5 of 20 gives
     * 35 of 120.
     */
    private ProgressInfo sumProgressInfo(ProgressInfo a, ProgressInfo b) {
        return new ProgressInfo(a.downloadedSize + b.downloadedSize, a.totalSize + b.totalSize);
    }

    private Disposable loadContent() {
        // zip emits only once both loads have produced a result, pairing them in order, so
        // onLoadingResult waits for the slower one.
        return Observable.zip(loadFile(), loadThumbnail(),
                (fileResult, thumbnailResult) -> zipLoadingResults(fileResult, thumbnailResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadingResult);
    }

    private DomainGatewayResult zipLoadingResults(DomainGatewayResult<Boolean> fileResult,
                                                  DomainGatewayResult<Bitmap> thumbnailResult) {
        // Returns the file result when the file failed or the thumbnail succeeded. The thumbnail
        // result is returned only when the file succeeded but the thumbnail failed. If both fail,
        // the file error wins.
        if (fileResult.getError() != null || thumbnailResult.getError() == null) {
            return fileResult;
        }
        return thumbnailResult;
    }

    private Observable<DomainGatewayResult<Boolean>> loadFile() {
        // Errors become a DomainGatewayResult built from the throwable, so zip still receives an
        // item and the failure reaches zipLoadingResults instead of ending the stream.
        return getFileGatewayFactory.create(getFileInfo(), createGetFileGatewayListener(), apiClientWrapper)
                .execute()
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the thumbnail gateway's progress callbacks into thumbnailProgress so they join the
     * combined progress.
     */
    @Override
    void setupGetThumbnailGateway(EncryptedAndCachedGetThumbnailGateway encryptedAndCachedGetThumbnailGateway) {
        encryptedAndCachedGetThumbnailGateway.setProgressListener(
                (downloadedSize, totalSize) -> thumbnailProgress.onNext(new ProgressInfo(downloadedSize, totalSize)));
    }

    private StreamReadingGateway.Listener createGetFileGatewayListener() {
        return new StreamReadingGateway.Listener() {
            @Override
            public OutputStream onPrepareOutputStream() throws IOException {
                // Writes to the location that the file cache manager assigns to this FileInfo,
                // creating parent directories first. If they still do not exist, FileOutputStream
                // throws FileNotFoundException, which is an IOException.
                File destinationFile = fileCacheManager.cacheFile(getFileInfo());
                destinationFile.getParentFile().mkdirs();

                return new BufferedOutputStream(new FileOutputStream(destinationFile));
            }

            @Override
            public void onDownloadProgress(long downloadedSize, long totalSize) {
                // Each callback replaces the latest value in fileProgress, which combineLatest
                // adds to the thumbnail's latest value.
                fileProgress.onNext(new ProgressInfo(downloadedSize, totalSize));
            }
        };
    }

}
