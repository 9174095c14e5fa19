package app.common;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Helpers that wrap drawables so they can be tinted without changing the shared resource.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A mutable, tintable copy of the drawable; null stays null.
     */
    public static Drawable wrap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return DrawableCompat.wrap(drawable.mutate());
    }

    /**
     * A tinted copy of the drawable, blended with the given mode.
     */
    public static Drawable tint(Drawable drawable, int color, PorterDuff.Mode mode) {
        Drawable wrapped = wrap(drawable);
        if (wrapped != null) {
            DrawableCompat.setTint(wrapped, color);
            DrawableCompat.setTintMode(wrapped, mode);
        }
        return wrapped;
    }
}
