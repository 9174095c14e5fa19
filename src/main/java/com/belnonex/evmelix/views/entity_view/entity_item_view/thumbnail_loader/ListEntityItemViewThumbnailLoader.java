/*
 * List rows draw everything into the single ivFileIcon view, so there is no visibility switching
 * or request counting. File and bitmap loads hand the placeholder id to the loader and draw
 * through an OverlayDrawableTarget; the placeholder-only path loads the drawable without overlay
 * or options. display adds nothing before configureThumbnail, so it behaves the same as update
 * here.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dal.decor.ImageResource;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageOverlay;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.image.loading.target.OverlayDrawableTarget;
import com.belnonex.evmelix.core.image.loading.target.SimpleDrawableTarget;

import java.io.File;

public final class ListEntityItemViewThumbnailLoader extends EntityItemViewThumbnailLoader {

    private final ImageView ivFileIcon;

    public ListEntityItemViewThumbnailLoader(
            Context context,
            ImageLoader imageLoader,
            ImageLoaderOptions imageLoaderOptions,
            ImageView ivFileIcon
    ) {
        super(context, imageLoader, imageLoaderOptions);
        this.ivFileIcon = ivFileIcon;
    }

    @Override
    public void display(ImageResource imageResource) {
        configureThumbnail(imageResource);
    }

    @Override
    protected void loadFile(File file, int placeholderResourceId, ImageOverlay overlay) {
        // The placeholder is passed to the loader rather than set on the view, so what shows while
        // loading is up to the loader.
        imageLoader
                .load(file)
                .placeholder(placeholderResourceId)
                .options(imageLoaderOptions)
                .into(new OverlayDrawableTarget(ivFileIcon, overlay));
    }

    @Override
    protected void loadBitmap(Bitmap bitmap, int placeholderResourceId, ImageOverlay overlay) {
        imageLoader
                .load(bitmap)
                .placeholder(placeholderResourceId)
                .options(imageLoaderOptions)
                .into(new OverlayDrawableTarget(ivFileIcon, overlay));
    }

    @Override
    protected void loadPlaceholder(@DrawableRes int placeholderResourceId) {
        // No options or overlay are applied, unlike the file and bitmap paths.
        imageLoader
                .load(placeholderResourceId)
                .into(new SimpleDrawableTarget(ivFileIcon));
    }

    @Override
    protected int getOverlaySize() {
        // Uses the list-specific overlay size; the cast truncates fractional pixels.
        return (int) context.getResources().getDimension(R.dimen.common_list_item_icon_overlay_size);
    }
}
