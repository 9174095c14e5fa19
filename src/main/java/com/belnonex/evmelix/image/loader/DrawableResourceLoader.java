/*
 * Inflates a drawable resource for a context and pairs it with the context's night-mode bits as a
 * DrawableCacheKey.
 */
package com.belnonex.evmelix.image.loader;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

class DrawableResourceLoader {

    DrawableCacheKey loadDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Masking keeps only the night bits: a uiMode of 0x21 (normal type, night yes) gives 0x21
        // & 0x30 = 0x20.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new DrawableCacheKey(drawable, resId, uiMode);
    }
}
