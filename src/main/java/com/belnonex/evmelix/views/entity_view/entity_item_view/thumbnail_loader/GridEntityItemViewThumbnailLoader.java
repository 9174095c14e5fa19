/*
 * Grid cells show either a placeholder icon in ivFileIcon or loaded content in ivImage, and the
 * helpers keep exactly one of the two visible. Each load first hides the content; a successful
 * file or bitmap load then swaps the views. A loadGeneration counter, bumped by file and
 * placeholder loads, lets a pending file-load callback detect that a newer request has been made
 * for this cell and leave the icon showing instead of revealing stale content.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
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

public final class GridEntityItemViewThumbnailLoader extends EntityItemViewThumbnailLoader{

    private final ImageView ivFileIcon;
    private final ImageView ivImage;

    /**
     * Incremented by loadFile and loadPlaceholder and compared inside the loadFile success
     * callback; loadBitmap leaves it unchanged.
     */
    private int loadGeneration;

    public GridEntityItemViewThumbnailLoader (
            Context context,
            ImageLoader imageLoader,
            ImageLoaderOptions imageLoaderOptions,
            ImageView ivFileIcon,
            ImageView ivImage
    ) {
        super(context, imageLoader, imageLoaderOptions);
        this.ivFileIcon = ivFileIcon;
        this.ivImage = ivImage;
    }

    @Override
    public void display(ImageResource imageResource) {
        // Sets the icon directly so the visible placeholder view already shows the right drawable
        // before any asynchronous load finishes.
        ivFileIcon.setImageResource(imageResource.getPlaceholderResourceId());

        configureThumbnail(imageResource);
    }

    @Override
    protected void loadFile(File file, int placeholderResourceId, ImageOverlay overlay) {
        showPlaceholderHideContent();
        // Example: a file load captures generation 5, then a placeholder load bumps the counter to
        // 6 before the file finishes; the callback sees 5 != 6 and does not reveal ivImage.
        final int generation = ++loadGeneration;

        imageLoader
                .load(file)
                .options(imageLoaderOptions)
                .onSuccess(() -> {
                    if (generation == loadGeneration) {
                        showContentHidePlaceholder();
                    }
                })
                .into(new OverlayDrawableTarget(ivImage, overlay));
    }

    @Override
    protected void loadBitmap(Bitmap bitmap, int placeholderResourceId, ImageOverlay overlay) {
        showPlaceholderHideContent();

        imageLoader
                .load(bitmap)
                .options(imageLoaderOptions)
                .onSuccess(this::showContentHidePlaceholder)
                .into(new OverlayDrawableTarget(ivImage, overlay));
    }

    @Override
    protected void loadPlaceholder(@DrawableRes int placeholderResourceId) {
        showPlaceholderHideContent();
        loadGeneration++;
        // The placeholder goes into the icon view with no overlay and without the shared loader
        // options.
        imageLoader
                .load(placeholderResourceId)
                .into(new SimpleDrawableTarget(ivFileIcon));
    }

    private void showPlaceholderHideContent() {
        ivImage.setVisibility(View.GONE);
        ivFileIcon.setVisibility(View.VISIBLE);
    }

    private void showContentHidePlaceholder() {
        ivImage.setVisibility(View.VISIBLE);
        ivFileIcon.setVisibility(View.GONE);
    }

    @Override
    protected int getOverlaySize() {
        // The cast truncates any fractional pixel value of the dimension.
        return (int)context.getResources().getDimension(R.dimen.common_grid_item_icon_overlay_size);
    }
}
