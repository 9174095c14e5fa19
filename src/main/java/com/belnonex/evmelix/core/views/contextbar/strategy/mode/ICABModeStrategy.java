package com.belnonex.evmelix.core.views.contextbar.strategy.mode;

public interface ICABModeStrategy {

    /**
     * Colour value used for the root layout background.
     */
    int getRootLayoutBackgroundColor();

    /**
     * Get true if toolbar should be left-aligned, false if right-aligned
     */
    boolean isLeftAligned();
}
