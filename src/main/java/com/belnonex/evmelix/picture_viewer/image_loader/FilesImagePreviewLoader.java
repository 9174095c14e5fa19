/*
 * Loads a preview bitmap for a file as a single RxJava value. It picks a maximum thumbnail size
 * from the image's known dimensions and builds an encrypted, cached thumbnail gateway in cover
 * mode. It then turns the gateway's first result into either the bitmap or its error. The three
 * collaborators are field-injected in the constructor, so they are set before any load.
 */
package com.belnonex.evmelix.picture_viewer.image_loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGateway;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ImageInfo;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.core.views.pictureviewer.ImagePreviewLoader;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import io.reactivex.Single;

import javax.inject.Inject;

public class FilesImagePreviewLoader implements ImagePreviewLoader {

    /**
     * Width-to-height ratio of 1.0, a square, used when the file carries no image dimensions.
     */
    private static final float DEFAULT_SRC_ASPECT_RATIO = 1.0f;

    @Inject
    EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory;
    @Inject
    ThumbnailSizeCalculator thumbnailSizeCalculator;
    @Inject
    ThumbnailCacheManager<FileInfo> thumbnailCacheManager;

    public FilesImagePreviewLoader(Context context){
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    public Single<Bitmap> loadImage(FileInfo fileInfo) {
        ImageInfo info = fileInfo.getImageInfo();
        ThumbnailSize size;
        if (info != null) {
            size = thumbnailSizeCalculator.calcMaxSize(info.getWidth(), info.getHeight());
        } else {
            //no image info, fall back to the default aspect ratio
            size = thumbnailSizeCalculator.calcMaxSize(DEFAULT_SRC_ASPECT_RATIO);
        }
        EncryptedAndCachedGetThumbnailGateway gateway = getThumbnailGatewayFactory.create(fileInfo, size, ThumbnailMode.COVER, ScalingStrategy.DEFAULT);
        // Forces the original image to be fetched only when the file has a decoded name and no
        // thumbnail of exactly the computed width and height is cached yet.
        gateway.setForceDownloadOriginalImage(fileInfo.hasDecodedName() && !thumbnailCacheManager.hasThumbnail(fileInfo, size.getWidth(), size.getHeight()));
        return gateway
                .execute()
                .firstOrError()
                .flatMap(result -> result.getResult() != null
                        ? Single.just(result.getResult())
                        : Single.error(result.getError()));
    }
}
