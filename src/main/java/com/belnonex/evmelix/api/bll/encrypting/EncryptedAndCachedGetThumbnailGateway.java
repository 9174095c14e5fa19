/*
 * Builds a Bitmap thumbnail for one file, trying local sources before the network. execute defers
 * the work into an Observable: when the force-original flag is set and the file is native image
 * content, it makes sure the full original sits in the cache file, downloading it if missing or
 * empty, and decodes that; otherwise it tries, in order, an exact-size cached thumbnail, a larger
 * cached thumbnail scaled down, a fully cached original, and finally a remote thumbnail request.
 * Bitmaps decoded from the original or fetched remotely are written to the thumbnail cache at the
 * requested size. The setters are read only when the deferred callable runs, so they must be
 * called before subscribing.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.bll.encrypting.listener.NullProgressListener;
import com.belnonex.evmelix.api.bll.encrypting.listener.ProgressListener;
import com.belnonex.evmelix.api.bll.file.thumbnail.GetThumbnailGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.exception.CorruptedBitmapException;
import com.belnonex.evmelix.core.exception.FileIsNotFullyCachedException;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.utils.BitmapUtils;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import io.reactivex.Observable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class EncryptedAndCachedGetThumbnailGateway implements GetThumbnailGateway<Bitmap> {

    /**
     * Starts as the no-op listener so download progress can be forwarded without a null check; a
     * null passed to the setter would fail only when progress arrives.
     */
    private ProgressListener progressListener = NullProgressListener.INSTANCE;
    /**
     * Honoured only for native image content; any other file takes the thumbnail chain even when
     * this is true.
     */
    private boolean isForceDownloadOriginalImage = false;

    private final FileInfo fileInfo;
    private final CacheManager cacheManager;
    private final ThumbnailCacheManager<FileInfo> thumbnailCacheManager;
    private final ThumbnailDecoder thumbnailDecoder;
    private final ThumbnailSize thumbnailSize;
    private final ThumbnailMode thumbnailMode;
    private final ScalingStrategy scalingStrategy;
    private final IFavoritesController favoritesController;
    private final FileInfoDecorator fileInfoDecorator;
    private final DefaultGetThumbnailGatewayFactory getThumbnailGatewayFactory;
    /**
     * Receives the DefaultOrEncrypted factory from the constructor and is used only to download
     * the full original.
     */
    private final GetFileGatewayFactory getFileGatewayFactory;
    private final ApiClientWrapper apiClientWrapper;

    @AssistedInject
    EncryptedAndCachedGetThumbnailGateway(
            @Assisted FileInfo fileInfo,
            @Assisted ThumbnailSize thumbnailSize,
            @Assisted ThumbnailMode thumbnailMode,
            @Assisted ScalingStrategy scalingStrategy,
            CacheManager cacheManager,
            ThumbnailCacheManager<FileInfo> thumbnailCacheManager,
            ThumbnailDecoder thumbnailDecoder,
            IFavoritesController favoritesController,
            FileInfoDecorator fileInfoDecorator,
            DefaultGetThumbnailGatewayFactory getThumbnailGatewayFactory,
            DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory,
            @Default ApiClientWrapper apiClientWrapper
    ) {
        this.fileInfo = fileInfo;
        this.thumbnailSize = thumbnailSize;
        this.thumbnailMode = thumbnailMode;
        this.scalingStrategy = scalingStrategy;
        this.cacheManager = cacheManager;
        this.thumbnailCacheManager = thumbnailCacheManager;
        this.thumbnailDecoder = thumbnailDecoder;
        this.favoritesController = favoritesController;
        this.fileInfoDecorator = fileInfoDecorator;
        this.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
        this.getFileGatewayFactory = getFileGatewayFactory;
        this.apiClientWrapper = apiClientWrapper;
    }

    /**
     * Requested width; with getHeight it is the key for exact-size lookups and for every thumbnail
     * cache write here, and the target size for each decode.
     */
    public int getWidth() {
        return thumbnailSize.getWidth();
    }

    public int getHeight() {
        return thumbnailSize.getHeight();
    }

    public void setForceDownloadOriginalImage(boolean isForceDownloadOriginalImage) {
        this.isForceDownloadOriginalImage = isForceDownloadOriginalImage;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Observable<DomainGatewayResult<Bitmap>> execute() {
        // Nothing runs until subscription, and nested gateways are awaited with blockingFirst, so
        // the subscribing thread stays blocked through any download or remote fetch.
        return Observable.fromCallable(() -> {
            try {
                if (isForceDownloadOriginalImage && FileProcessingManager.isNativeTypeImageContent(fileInfo)) {
                    return loadAndCacheOriginalImage();
                } else {
                    return loadAndCacheThumbnail();
                }
            } catch (Throwable throwable) {
                return new DomainGatewayResult<>(throwable);
            }
        });
    }

    /**
     * Returns the decoded original at the requested size, or an error result for a failed
     * download, a short file or an undecodable file.
     */
    private DomainGatewayResult<Bitmap> loadAndCacheOriginalImage() {
        File image = cacheManager.getCacheFile(fileInfo);

        // A zero-length file counts as missing, so an empty leftover triggers a fresh download
        // instead of failing the size check.
        boolean isFileExists = image.exists() && (image.length() != 0);

        // Left null when the file exists; the condition below tests isFileExists first, so
        // getError is reached only after a download.
        DomainGatewayResult<Boolean> isFileLoadedResult = isFileExists
                ? null
                : createGetFileGateway().execute().blockingFirst();

        if (isFileExists || isFileLoadedResult.getError() == null) {
            // A non-empty file shorter than the expected size is not downloaded again here; it
            // ends in FileIsNotFullyCachedException.
            if (isFullyCached(image, fileInfo)) {
                Bitmap bitmap = createThumbnailFromCachedFile(image);

                // Only favorite files keep their cached original.
                if (!favoritesController.isInFavorites(fileInfo)) {
                    // Deletion comes after decoding, and createThumbnailFromCachedFile has already
                    // stored the thumbnail, so only the large original is dropped.
                    image.delete();
                }

                return bitmap != null
                        ? new DomainGatewayResult<>(bitmap)
                        : new DomainGatewayResult<>(new CorruptedBitmapException("Can not load image from cache"));
            } else {
                return new DomainGatewayResult<>(new FileIsNotFullyCachedException());
            }
        } else {
            // Removing the partial download lets the next call see a missing file and retry,
            // instead of finding a short non-empty file and reporting it as not fully cached.
            image.delete();
            return new DomainGatewayResult<>(new IOException("Error while caching image"));
        }
    }

    /**
     * An IOException while reading EXIF data returns the bitmap unrotated instead of failing
     * thumbnail creation.
     */
    private Bitmap transformAccordingToOrientation(File image, Bitmap bitmap) {
        try {
            return new BitmapUtils().transformBitmapAccordingToExifOrientation(bitmap, new ExifInterface(image.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The listener writes to the same cache path that loadAndCacheOriginalImage and isFullyCached
     * read, creating the parent directories and the nomedia marker before opening the stream.
     */
    private StreamReadingGateway<Boolean> createGetFileGateway() {
        return getFileGatewayFactory.create(
                fileInfo,
                new StreamReadingGateway.Listener() {
                    @Override
                    public OutputStream onPrepareOutputStream() throws IOException {
                        File file = cacheManager.getCacheFile(fileInfo);
                        file.getParentFile().mkdirs();
                        cacheManager.checkOrCreateNomediaFile(file);
                        return new BufferedOutputStream(new FileOutputStream(file));
                    }

                    @Override
                    public void onDownloadProgress(long downloadProgress, long totalProgress) {
                        progressListener.onProgressChange(downloadProgress, totalProgress);
                    }
                },
                apiClientWrapper);
    }

    /**
     * Returns the first non-null bitmap from cheapest source to most expensive; a null at any step
     * falls through to the next, ending at the remote request.
     */
    private DomainGatewayResult<Bitmap> loadAndCacheThumbnail() {
        if (thumbnailCacheManager.hasThumbnail(fileInfo, getWidth(), getHeight())) {
            Bitmap bitmap = thumbnailCacheManager.loadThumbnail(fileInfo, getWidth(), getHeight());
            if (bitmap != null) {
                return new DomainGatewayResult<>(bitmap);
            }
        }

        Optional<ThumbnailSize> largerThumbnailSize = getLargerThumbnailSizeIfExists();
        if (largerThumbnailSize.isPresent()) {
            Bitmap bitmap = createThumbnailFromExistingOne(largerThumbnailSize.get());
            if (bitmap != null) {
                return new DomainGatewayResult<>(bitmap);
            }
        }

        File image = cacheManager.getCacheFile(fileInfo);
        // A partial original is skipped rather than decoded.
        if (isFullyCached(image, fileInfo)) {
            Bitmap bitmap = createThumbnailFromCachedFile(image);
            if (bitmap != null) {
                return new DomainGatewayResult<>(bitmap);
            }
        }

        return loadRemoteThumbnail();
    }

    /**
     * When the decorator marks the content encrypted, the content length is converted to plain
     * size before comparing with the local file; for unencrypted content of 1000 bytes, a
     * 1000-byte file passes and a 999-byte one does not.
     */
    private boolean isFullyCached(File image, FileInfo fileInfo) {
        long fullLength = fileInfoDecorator.isFileContentEncrypted(fileInfo)
                ? EvriMexNative.convertCryptToPlainSize(fileInfo.getContentLength())
                : fileInfo.getContentLength();
        return image.length() == fullLength;
    }

    /**
     * Picks the first listed size covering both dimensions, not the smallest; for a 200x200
     * request and sizes [100x300, 400x400], 100x300 fails on width and 400x400 is chosen.
     */
    private Optional<ThumbnailSize> getLargerThumbnailSizeIfExists() {
        for (ThumbnailSize thumbnailSize : thumbnailCacheManager.getThumbnailSizes(fileInfo)) {
            if (thumbnailSize.getWidth() >= getWidth() && thumbnailSize.getHeight() >= getHeight()) {
                return Optional.of(thumbnailSize);
            }
        }
        return Optional.absent();
    }

    /**
     * Decodes the larger stored thumbnail to the requested size; the result is cached under the
     * requested size only when its dimensions differ from the source's, so a decode keeping the
     * source dimensions adds no entry.
     */
    private Bitmap createThumbnailFromExistingOne(ThumbnailSize thumbnailSize) {
        int width = thumbnailSize.getWidth();
        int height = thumbnailSize.getHeight();
        File thumbnailFile = thumbnailCacheManager.getThumbnailFile(fileInfo, width, height);
        Bitmap bitmap = thumbnailDecoder.decodeImage(thumbnailFile, getWidth(), getHeight(), scalingStrategy);
        if ((bitmap != null) && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            thumbnailCacheManager.cacheThumbnail(fileInfo, bitmap, getWidth(), getHeight());
        }
        return bitmap;
    }

    private Bitmap createThumbnailFromCachedFile(File image) {
        Bitmap bitmap;
        // Streamed video content goes through the video decoder and everything else through the
        // image decoder, both targeting the requested size.
        if (FileProcessingManager.isVideoStreamedContent(fileInfo)) {
            bitmap = thumbnailDecoder.decodeVideo(image, getWidth(), getHeight(), scalingStrategy);
        } else {
            bitmap = thumbnailDecoder.decodeImage(image, getWidth(), getHeight(), scalingStrategy);
        }
        if (bitmap != null) {
            // Orientation is applied before caching, so later cache hits return an already rotated
            // bitmap.
            bitmap = transformAccordingToOrientation(image, bitmap);
            thumbnailCacheManager.cacheThumbnail(fileInfo, bitmap, getWidth(), getHeight());
        }
        return bitmap;
    }

    /**
     * The remote result is returned unchanged, error included; only a non-null bitmap is stored,
     * and it skips the EXIF orientation step used for local files.
     */
    private DomainGatewayResult<Bitmap> loadRemoteThumbnail() {
        DomainGatewayResult<Bitmap> result = getThumbnailGatewayFactory
                .create(fileInfo, getWidth(), getHeight(), thumbnailMode, scalingStrategy)
                .execute()
                .blockingFirst();
        Bitmap bitmap = result.getResult();
        if (bitmap != null) {
            thumbnailCacheManager.cacheThumbnail(fileInfo, bitmap, getWidth(), getHeight());
        }
        return result;
    }
}
