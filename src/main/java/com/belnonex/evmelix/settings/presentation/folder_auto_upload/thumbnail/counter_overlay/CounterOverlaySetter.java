/*
 * Completes an image request so its result shows with a "+N" counter overlay. It applies
 * center-crop options at a square imageSize and sends the result to a new CounterBitmapTarget. The
 * overlay drawer and converter are created once per setter and shared by every target it makes,
 * which works because neither holds fields that change between calls.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.counter_overlay;

import android.widget.ImageView;

import com.belnonex.evmelix.core.image.loading.ImageRequestBuilder;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptionsBundle;
import com.belnonex.evmelix.core.image.loading.options.ScaleType;
import com.belnonex.evmelix.core.image.loading.options.Size;

public class CounterOverlaySetter {

    private final BitmapWithLeastAmount bitmapWithLeastAmount = new BitmapWithLeastAmount();
    private final DrawableToBitmapConverter converter = new DrawableToBitmapConverter();

    public void loadInto(ImageView imageView, ImageRequestBuilder imageRequestBuilder, int imageSize, int leastAmount) {

        ImageLoaderOptionsBundle imageLoaderBundle =
                new ImageLoaderOptionsBundle(
                        ScaleType.CENTER_CROP,
                        new Size(imageSize, imageSize)
                );

        // Each call gets its own target, so every request keeps its own view and count.
        CounterBitmapTarget counterBitmapTarget = new CounterBitmapTarget(imageView, bitmapWithLeastAmount, converter, imageSize, leastAmount);
        imageRequestBuilder
                .options(imageLoaderBundle)
                .into(counterBitmapTarget);
    }
}
