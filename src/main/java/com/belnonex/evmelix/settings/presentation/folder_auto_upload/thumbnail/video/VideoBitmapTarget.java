/*
 * Receives video frames as bitmaps and shows them with a video icon drawn on top. onLoadStarted
 * shows the icon over an empty bitmap drawable, and setResource puts a loaded bitmap under the
 * same icon. onLoadFailed and onResourceReady return their argument unchanged. The icon size is
 * derived from the size given at construction.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.image.loading.ImageLoaderOverlay;
import com.belnonex.evmelix.core.image.loading.target.BitmapTarget;
import com.belnonex.evmelix.core.image.loading.target.DrawableWithOverlay;

class VideoBitmapTarget implements BitmapTarget {
    private final ImageView imageView;
    private final int size;

    public VideoBitmapTarget(ImageView imageView, int size) {
        this.imageView = imageView;
        this.size = size;
    }

    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
        // Passing null still builds an overlay drawable with no bitmap, so the video icon appears
        // while loading; the given placeholder is ignored.
        setBitmap(null);
    }

    @Override
    public void setResource(Bitmap resource) {
        if (resource != null) {
            setBitmap(resource);
        } else {
            // A null resource clears the view entirely, without the overlay that onLoadStarted
            // shows.
            imageView.setImageBitmap(null);
        }
    }

    private void setBitmap(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(imageView.getResources(), bitmap);
        // The overlay icon is half the thumbnail size, so a size of 120 gives 60; integer division
        // rounds odd sizes down.
        ImageLoaderOverlay imageLoaderOverlay = new ImageLoaderOverlay(R.drawable.ic_video_setting_thumbnail_overlay, size / 2);
        DrawableWithOverlay drawableWithOverlay = new DrawableWithOverlay(imageView.getContext(), drawable, imageLoaderOverlay);
        imageView.setImageDrawable(drawableWithOverlay);
    }

    @Override
    public Drawable onLoadFailed(Drawable errorDrawable) {
        return errorDrawable;
    }

    @Override
    public Bitmap onResourceReady(Bitmap resource) {
        return resource;
    }

    @Override
    public ImageView getTargetImageView() {
        return imageView;
    }
}
