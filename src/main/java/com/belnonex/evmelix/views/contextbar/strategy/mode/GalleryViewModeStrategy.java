/*
 * Context bar mode matching DefaultModeStrategy's output: the transparent platform color resource
 * as background, with items not left-aligned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.mode;

import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;

public class GalleryViewModeStrategy implements ICABModeStrategy {

    @Override
    public int getRootLayoutBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public boolean isLeftAligned() {
        return false;
    }
}
