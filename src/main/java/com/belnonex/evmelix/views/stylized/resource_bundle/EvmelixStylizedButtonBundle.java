package com.belnonex.evmelix.views.stylized.resource_bundle;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.stylized.resource_bundle.StylizedButtonResourceBundle;

/**
 * Supplies the EvmeLix look for stylized buttons as Android resource ids, not resolved colors or
 * drawables.
 */
public class EvmelixStylizedButtonBundle implements StylizedButtonResourceBundle {

    @Override
    public int getBackgroundRes() {
        return R.drawable.selector_standart_android_4;
    }

    @Override
    public int getFontColor() {
        return R.color.white;
    }
}
