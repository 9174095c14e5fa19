/*
 * Fetches a drawable and a color by resource id and tints the drawable in SRC_IN mode, so the
 * color replaces its pixels while its alpha shape stays.
 */
package app.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource tinted with a color resource.
 */
public final class IconLoader {
    private IconLoader() {
    }

    public static Drawable load(Context context, int drawableRes, int colorRes) {
        return DrawableUtils.tint(ContextCompat.getDrawable(context, drawableRes),
                ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }
}
