/*
 * Receives the results of an image request for one ImageView and adds the "+N" overlay to them. A
 * loaded bitmap is overlaid at normal quality. On failure, the error drawable is first rasterized
 * by the converter and then overlaid in ARGB_4444. Both callbacks return new bitmaps instead of
 * showing them; setResource is what puts a bitmap on the view.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.counter_overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belnonex.evmelix.core.image.loading.target.BitmapTarget;

public class CounterBitmapTarget implements BitmapTarget {
    private final ImageView imageView;

    private final BitmapWithLeastAmount bitmapWithLeastAmount;
    private final DrawableToBitmapConverter converter;
    private final int imageSize;
    private final int leastAmount;

    public CounterBitmapTarget(ImageView imageView,
                               BitmapWithLeastAmount bitmapWithLeastAmount,
                               DrawableToBitmapConverter converter,
                               int imageSize,
                               int leastAmount) {
        this.imageView = imageView;
        this.bitmapWithLeastAmount = bitmapWithLeastAmount;
        this.converter = converter;
        this.imageSize = imageSize;
        this.leastAmount = leastAmount;
    }

    @Override
    public Drawable onLoadFailed(Drawable errorDrawable) {
        Bitmap bitmap = converter.drawableToBitmap(errorDrawable, imageSize);
        Bitmap bitmapWithLeastAmount = this.bitmapWithLeastAmount
                .getBitmapWithLeastAmount(bitmap, leastAmount, true);
        return new BitmapDrawable(imageView.getResources(), bitmapWithLeastAmount);
    }


    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
        // No placeholder is shown while the thumbnail is loading.
    }

    @Override
    public Bitmap onResourceReady(Bitmap resource) {
        return bitmapWithLeastAmount
                .getBitmapWithLeastAmount(resource, leastAmount);
    }

    @Override
    public ImageView getTargetImageView() {
        return imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        imageView
                .setImageBitmap(resource);
    }
}
