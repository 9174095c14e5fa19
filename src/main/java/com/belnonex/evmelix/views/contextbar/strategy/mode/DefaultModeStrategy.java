/*
 * Context bar mode with the platform's transparent color resource as root background and items not
 * left-aligned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.mode;

import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;

public class DefaultModeStrategy implements ICABModeStrategy {

    @Override
    public int getRootLayoutBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public boolean isLeftAligned() {
        return false;
    }
}
