/*
 * Makes an image available offline as a favorite by fetching it through an encrypted, cached
 * thumbnail gateway that is forced to download the original image. start checks free external
 * storage and then runs startLoading on a new thread. loadThumbnail builds and configures the
 * gateway, runs it on the io scheduler and turns errors into results. onLoadingResult then runs on
 * the main thread and maps each result to success or failure. Progress from the gateway feeds
 * onProgress. The running load is held in one CompositeDisposable, and cancellation clears it
 * before removing the file from favorites.
 */
package com.belnonex.evmelix.background.jobs;

import android.graphics.Bitmap;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGateway;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ImageInfo;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.exception.NoFreeLocalSpaceException;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class FavoriteImageDownloadJob extends BaseBackgroundJob implements FavoriteDownloadJob {
    /**
     * This aspect ratio goes to the size calculator when the file carries no image dimensions; a
     * value of 1 sizes the image as a square.
     */
    private static final float DEFAULT_SRC_ASPECT_RATIO = 1.f;
    private final FileInfo fileInfo;
    private final ThumbnailSizeCalculator thumbnailSizeCalculator;
    private final EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory;
    private final DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction;
    private final IFavoritesController favoritesController;

    /**
     * Holds the running load so cancelLoading can dispose it; clear disposes what it holds and
     * leaves the container usable for later additions.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public FavoriteImageDownloadJob(FileInfo imageInfo,
                                    ThumbnailSizeCalculator thumbnailSizeCalculator,
                                    EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory,
                                    DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction,
                                    IFavoritesController favoritesController) {
        this.fileInfo = imageInfo;
        this.thumbnailSizeCalculator = thumbnailSizeCalculator;
        this.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
        this.displayMessageOnUIThreadAction = displayMessageOnUIThreadAction;
        this.favoritesController = favoritesController;
    }

    @Override
    public FileInfo getFileInfo() {
        return fileInfo;
    }

    @Override
    public BackgroundJobType getType() {
        return BackgroundJobType.FAVORITE;
    }

    @Override
    public String getRemoteFilePath() {
        return fileInfo.getPath();
    }

    @Override
    protected boolean isEqual(Object o) {
        // Two jobs are equal when they target equal FileInfo values, consistent with
        // calculateHashCode, which hashes that same single field.
        return o instanceof FavoriteImageDownloadJob &&
                ((FavoriteImageDownloadJob) o).fileInfo.equals(fileInfo);
    }

    @Override
    protected int calculateHashCode() {
        return Objects.hash(fileInfo);
    }

    @Override
    public void start() {
        // The comparison is strict, so a file exactly as large as the free space takes the
        // no-space branch. For example, a 500-byte file with 500 bytes free shows the message and
        // fails with NoFreeLocalSpaceException, and no thread is started.
        if (fileInfo.getContentLength() < FileUtils.getAvailableExternalStorageSizeInBytes()) {
            // startLoading runs off the calling thread, and loadThumbnail further moves the
            // gateway work onto the io scheduler.
            new Thread(this::startLoading).start();
        } else {
            displayMessageOnUIThreadAction.execute(R.string.no_free_space_message);
            onFail(new NoFreeLocalSpaceException());
        }
    }

    void startLoading() {
        // Signals progress without counts before the gateway is created.
        onProgress();

        // Registering the disposable is what lets cancelLoading stop a load in progress; the
        // result handler runs on the Android main thread.
        addSubscriptions(loadThumbnail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadingResult));
    }

    void addSubscriptions(Disposable... disposables) {
        subscriptions.addAll(disposables);
    }

    void onLoadingResult(DomainGatewayResult result) {
        // A bitmap counts as success. An ApiException with UNSUPPORTED_MEDIA_TYPE also completes
        // the job successfully even though there is no bitmap. Any other error goes to onFail,
        // including a null error when there is also no result.
        if (result.getResult() != null || isUnsupportedMediaTypeError(result.getError())) {
            onSuccess();
        } else {
            onFail(result.getError());
        }
    }

    private boolean isUnsupportedMediaTypeError(Throwable error) {
        return error instanceof ApiException &&
                ((ApiException) error).getErrorCode()
                        .equals(ErrorCode.UNSUPPORTED_MEDIA_TYPE);
    }

    Observable<DomainGatewayResult<Bitmap>> loadThumbnail() {
        ImageInfo imageInfo = fileInfo.getImageInfo();

        // With dimensions such as 4000x3000, the calculator sizes for that shape; without
        // ImageInfo it falls back to the square ratio.
        ThumbnailSize thumbnailSize = imageInfo != null ?
                thumbnailSizeCalculator.calcMaxSize(imageInfo.getWidth(), imageInfo.getHeight()) :
                thumbnailSizeCalculator.calcMaxSize(DEFAULT_SRC_ASPECT_RATIO);

        EncryptedAndCachedGetThumbnailGateway getThumbnailGateway =
                getThumbnailGatewayFactory.create(fileInfo, thumbnailSize, ThumbnailMode.COVER, ScalingStrategy.DEFAULT);

        // The gateway is configured before execute is called, so forcing the original image and
        // the progress listener apply to this run.
        setupGetThumbnailGateway(getThumbnailGateway);
        return getThumbnailGateway
                .execute()
                .onErrorReturn(DomainGatewayResult::new)
                .subscribeOn(Schedulers.io());
    }

    void setupGetThumbnailGateway(EncryptedAndCachedGetThumbnailGateway gateway) {
        gateway.setForceDownloadOriginalImage(true);
        // Forwards the gateway's progress and total counts into the job's own progress reporting.
        gateway.setProgressListener((progress, total) -> onProgress(progress, total));
    }

    @Override
    protected void cancelLoading() {
        // Disposing the load first stops further progress and result callbacks, and then the
        // favorite entry is removed by its path.
        subscriptions.clear();
        favoritesController.removeFromFavorites(fileInfo.getPath());
    }

    @Override
    protected Completable cancelLoadingCompletable() {
        // Wraps the same cancellation so that it runs only when the Completable is subscribed.
        return Completable.fromAction(this::cancelLoading);
    }
}
