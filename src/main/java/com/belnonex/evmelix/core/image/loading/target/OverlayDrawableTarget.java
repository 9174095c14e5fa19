/*
 * Drawable target that shows each loaded drawable with an overlay centered over it, and defaults
 * to the REMOTE source policy.
 */
package com.belnonex.evmelix.core.image.loading.target;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belnonex.evmelix.core.image.loading.ImageLoaderOverlay;
import com.belnonex.evmelix.core.image.loading.ImageOverlay;

public class OverlayDrawableTarget extends SimpleDrawableTarget {

    private final ImageOverlay overlay;

    public OverlayDrawableTarget(ImageView imageView, ImageOverlay overlay) {
        this(imageView, overlay, DrawableTargetSourcePolicy.REMOTE);
    }

    public OverlayDrawableTarget(ImageView imageView, ImageOverlay overlay, DrawableTargetSourcePolicy targetSourcePolicy) {
        super(imageView, targetSourcePolicy);
        this.overlay = overlay;
    }

    @Override
    public void setResource(Drawable drawable) {
        // Wraps only a non-null drawable, and only when the overlay is not the NONE instance
        // (compared by reference). Otherwise the drawable, even a null one, goes straight to the
        // view.
        if (drawable != null && overlay != ImageLoaderOverlay.NONE) {
            Context context = imageView.getContext();

            // Each call builds a fresh wrapper, and each wrapper loads its own overlay drawable
            // from the view's context.
            DrawableWithOverlay resourceCopy = new DrawableWithOverlay(context, drawable, overlay);

            imageView.setImageDrawable(resourceCopy);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }
}
