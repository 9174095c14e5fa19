/*
 * Picks a thumbnail source for an ImageResource and leaves the drawing to subclasses. A resource
 * counts as cached when its original image file is non-null and exists on disk. Cached resources
 * always load from that file; otherwise configureThumbnail falls back to the placeholder drawable
 * and displayExternalResource falls back to a caller-supplied bitmap. File and bitmap loads attach
 * an overlay built from the resource's overlay id at the size the subclass reports, or
 * ImageLoaderOverlay.NONE when no id is set.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

import com.belnonex.evmelix.core.dal.decor.ImageResource;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderOverlay;
import com.belnonex.evmelix.core.image.loading.ImageOverlay;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;

import java.io.File;

public abstract class EntityItemViewThumbnailLoader {
    /**
     * Shared with subclasses, which read their overlay dimension resources through it.
     */
    protected final Context context;
    protected final ImageLoader imageLoader;
    protected final ImageLoaderOptions imageLoaderOptions;

    protected EntityItemViewThumbnailLoader(
            Context context,
            ImageLoader imageLoader,
            ImageLoaderOptions imageLoaderOptions
    ) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.imageLoaderOptions = imageLoaderOptions;
    }

    /**
     * Re-runs source selection only, skipping whatever setup a subclass's display performs first,
     * such as the grid loader setting its icon view.
     */
    public final void update(ImageResource imageResource) {
        configureThumbnail(imageResource);
    }

    public abstract void display(ImageResource imageResource);

    /**
     * The bitmap passed as overlay is only the fallback image when no cached file exists; a cached
     * file wins even if a bitmap is supplied, and the overlay drawn on top still comes from the
     * resource.
     */
    public final void displayExternalResource(ImageResource imageResource, Bitmap overlay) {
        if (isImageCached(imageResource)) {
            loadFile(
                    imageResource.getOriginalImageFile(),
                    imageResource.getPlaceholderResourceId(),
                    getOverlay(imageResource)
            );
        } else {
            loadBitmap(
                    overlay,
                    imageResource.getPlaceholderResourceId(),
                    getOverlay(imageResource)
            );
        }
    }

    /**
     * Protected and final so subclass display overrides can call it after their own setup without
     * changing how the source is chosen.
     */
    protected final void configureThumbnail(ImageResource imageResource) {
        if (isImageCached(imageResource)) {
            loadFile(
                    imageResource.getOriginalImageFile(),
                    imageResource.getPlaceholderResourceId(),
                    getOverlay(imageResource)
            );
        } else {
            loadPlaceholder(imageResource.getPlaceholderResourceId());
        }
    }

    protected abstract void loadFile(File file, @DrawableRes int placeholderResourceId, ImageOverlay overlay);

    protected abstract void loadBitmap(Bitmap bitmap, @DrawableRes int placeholderResourceId, ImageOverlay overlay);

    protected abstract void loadPlaceholder(@DrawableRes int placeholderResourceId);

    private boolean isImageCached(ImageResource imageResource) {
        // The null check must come first, otherwise exists() would be called on a null file.
        return imageResource.getOriginalImageFile() != null
                && imageResource.getOriginalImageFile().exists();
    }

    private ImageOverlay getOverlay(ImageResource imageResource) {
        // getOverlaySize is only called when an overlay id exists, and a new ImageLoaderOverlay is
        // built on every call.
        return imageResource.getOverlayResourceId() != null
                ? new ImageLoaderOverlay(
                imageResource.getOverlayResourceId(),
                getOverlaySize()
        )
                : ImageLoaderOverlay.NONE;
    }

    protected abstract int getOverlaySize();
}
