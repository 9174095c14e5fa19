/*
 * Wraps a drawable and paints a resource drawable centered on top of it at the overlay's fixed
 * width and height.
 */
package com.belnonex.evmelix.core.image.loading.target;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.core.image.loading.ImageOverlay;
import app.image2.DrawableWrapper;

public class DrawableWithOverlay extends DrawableWrapper {

    private final ImageOverlay overlay;
    private final Drawable overlayDrawable;

    public DrawableWithOverlay(Context context, Drawable target, ImageOverlay overlay) {
        super(target);
        // The overlay drawable is resolved once here rather than on every draw.
        this.overlayDrawable = ContextCompat.getDrawable(context, overlay.getResId());
        this.overlay = overlay;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Drawing the base first means the overlay paints above it.
        super.draw(canvas);
        // The box comes only from the bounds' width and height. For example, 100x80 bounds with a
        // 40x20 overlay give 30,30 to 70,50, and integer division rounds odd gaps down.
        overlayDrawable.setBounds((getBounds().width() - overlay.getWidth()) / 2, (getBounds().height() - overlay.getHeight()) / 2, (getBounds().width() + overlay.getWidth()) / 2, (getBounds().height() + overlay.getHeight()) / 2);
        overlayDrawable.draw(canvas);
    }
}
