/*
 * Loads photo thumbnails into ImageViews through the injected ImageLoader, with a fallback error
 * drawable for failed loads. loadThumbnail center-crops the image into a size-by-size square and
 * sends it straight to the view. loadLastThumbnail sets no options or target itself and passes the
 * request builder, the size and the item total to a CounterOverlaySetter, which completes the
 * load.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo;

import android.net.Uri;
import android.widget.ImageView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageRequestBuilder;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptionsBundle;
import com.belnonex.evmelix.core.image.loading.options.ScaleType;
import com.belnonex.evmelix.core.image.loading.options.Size;
import com.belnonex.evmelix.core.image.loading.target.DrawableTarget;
import com.belnonex.evmelix.core.image.loading.target.SimpleDrawableTarget;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.ThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.counter_overlay.CounterOverlaySetter;

import javax.inject.Inject;

public class PhotoThumbnailSetter implements ThumbnailSetter {

    private final ImageLoader imageLoader;
    /**
     * One CounterOverlaySetter per setter instance, created here rather than injected, and reused
     * by every loadLastThumbnail call on this instance.
     */
    private final CounterOverlaySetter loadThumbnailInto = new CounterOverlaySetter();

    @Inject
    public PhotoThumbnailSetter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void loadThumbnail(Uri imageUri, ImageView targetImageView, int size) {
        // The same size is used for width and height, so a size of 96 requests a 96x96
        // center-cropped image; the LOCAL source policy is passed to the drawable target.
        imageLoader.load(imageUri)
                .options(new ImageLoaderOptionsBundle(ScaleType.CENTER_CROP, new Size(size, size)))
                .errorResources(R.drawable.camera_upload_thumbnail_error)
                .into(new SimpleDrawableTarget(targetImageView, DrawableTarget.DrawableTargetSourcePolicy.LOCAL));
    }

    @Override
    public void loadLastThumbnail(Uri imageUri, ImageView targetImageView, int size, int totalAmountOfItems) {
        // Leaves sizing, scaling and the target to CounterOverlaySetter.loadInto, which also
        // receives totalAmountOfItems.
        ImageRequestBuilder imageRequestBuilder = imageLoader.load(imageUri)
                .errorResources(R.drawable.camera_upload_thumbnail_error);
        loadThumbnailInto.loadInto(targetImageView, imageRequestBuilder, size, totalAmountOfItems);
    }
}
