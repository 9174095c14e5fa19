/*
 * Overrides both DarkModeStrategy methods, so the accent background is replaced by transparent and
 * items stay not left-aligned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.mode;

public class MediaPlayerModeStrategy extends DarkModeStrategy {

    @Override
    public int getRootLayoutBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public boolean isLeftAligned() {
        return false;
    }
}
