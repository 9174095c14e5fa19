/*
 * Wraps a drawable with DrawableCompat so tint can be set or cleared on any API level; both
 * methods return the wrapper, which callers must use in place of the original.
 */
package com.belnonex.evmelix.core.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TintUtils {
    private TintUtils() {
    }

    public static Drawable applyTint(Drawable drawable, @ColorInt int tintColor, PorterDuff.Mode tintMode) {
        Drawable tintedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintMode(tintedDrawable, tintMode);
        DrawableCompat.setTint(tintedDrawable, tintColor);
        return tintedDrawable;
    }

    public static Drawable removeTint(Drawable drawable) {
        Drawable tintedDrawable = DrawableCompat.wrap(drawable);
        // A null tint list clears any tint set earlier.
        DrawableCompat.setTintList(tintedDrawable, null);
        return tintedDrawable;
    }
}
