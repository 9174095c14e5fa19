/*
 * Resolves a drawable id with the given context and pairs it with that context's night-mode bits.
 */
package com.belnonex.evmelix.image.loader;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

class ThemedResourceFactory {

    ThemedResource create(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Masking uiMode keeps only the night bits, giving UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED.
        int nightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        return new ThemedResource(drawable, resId, nightMode);
    }
}
