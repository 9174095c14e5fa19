/*
 * Loads a drawable tinted with a colour resource, and passes a null drawable through as null.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ContextCompatUtils {

    public static Drawable getDrawable(Context context, int drawableResId, int colorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable != null) {
            // mutate() keeps the tint from reaching other drawables loaded from the same resource.
            drawable = drawable.mutate();
            drawable.setTint(ContextCompat.getColor(context, colorResId));
        }
        return drawable;
    }

}
