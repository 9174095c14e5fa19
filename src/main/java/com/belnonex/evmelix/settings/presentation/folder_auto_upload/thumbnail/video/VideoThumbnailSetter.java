/*
 * Loads video thumbnails into ImageViews through the injected ImageLoader, with a fallback error
 * drawable for failed loads. loadThumbnail center-crops the image and sends it to a
 * VideoBitmapTarget, which adds the video icon. loadLastThumbnail instead passes the builder, the
 * size and the item total to a CounterOverlaySetter to complete.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video;

import android.net.Uri;
import android.widget.ImageView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageRequestBuilder;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptionsBundle;
import com.belnonex.evmelix.core.image.loading.options.ScaleType;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.ThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.counter_overlay.CounterOverlaySetter;

import javax.inject.Inject;

public class VideoThumbnailSetter implements ThumbnailSetter {

    private final ImageLoader imageLoader;
    /**
     * One CounterOverlaySetter per setter instance, created here rather than injected, and reused
     * by every loadLastThumbnail call on this instance.
     */
    private final CounterOverlaySetter loadThumbnailInto = new CounterOverlaySetter();

    @Inject
    public VideoThumbnailSetter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void loadThumbnail(Uri imageUri, ImageView targetImageView, int size) {
        // Passes null for the Size, unlike the photo setter, so no target dimensions are requested
        // here; size reaches only VideoBitmapTarget, where it scales the overlay icon.
        imageLoader.load(imageUri)
                .options(new ImageLoaderOptionsBundle(ScaleType.CENTER_CROP, null))
                .errorResources(R.drawable.camera_upload_thumbnail_error)
                .into(new VideoBitmapTarget(targetImageView, size));
    }

    @Override
    public void loadLastThumbnail(Uri imageUri, ImageView targetImageView, int size, int totalAmountOfItems) {
        // Leaves sizing, scaling and the target to CounterOverlaySetter.loadInto, so this path
        // gets no VideoBitmapTarget overlay.
        ImageRequestBuilder imageRequestBuilder = imageLoader.load(imageUri)
                .errorResources(R.drawable.camera_upload_thumbnail_error);
        loadThumbnailInto.loadInto(targetImageView, imageRequestBuilder, size, totalAmountOfItems);
    }
}
