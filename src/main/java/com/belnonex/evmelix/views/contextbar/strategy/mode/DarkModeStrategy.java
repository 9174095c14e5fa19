/*
 * Context bar mode that returns the accent color's resource ID, not a resolved color, as root
 * background, with items not left-aligned.
 */
package com.belnonex.evmelix.views.contextbar.strategy.mode;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;

public class DarkModeStrategy implements ICABModeStrategy {

    @Override
    public int getRootLayoutBackgroundColor() {
        return R.color.accent_color;
    }

    @Override
    public boolean isLeftAligned() {
        return false;
    }
}
