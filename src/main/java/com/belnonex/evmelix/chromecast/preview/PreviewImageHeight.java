/*
 * Height is half the display height truncated to int and recomputed on every call, so 1921 px
 * gives 960.
 */
package com.belnonex.evmelix.chromecast.preview;

import android.content.Context;

import com.belnonex.evmelix.core.utils.ScreenUtils;

public class PreviewImageHeight {

    private final Context context;

    private static final double SCALE_FACTOR = 0.50;

    public PreviewImageHeight(Context context) {
        this.context = context;
    }

    public int getValue() {
        return (int) (ScreenUtils.getDisplayHeight(context) * SCALE_FACTOR);
    }
}
