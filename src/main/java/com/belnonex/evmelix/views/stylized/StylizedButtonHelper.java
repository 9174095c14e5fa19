package com.belnonex.evmelix.views.stylized;

import style.ButtonStyle;

public abstract class StylizedButtonHelper {

    /**
     * Sets the style without injection; it is overwritten if applyStyle later runs injection.
     */
    public static void setStyle(StylizedButton stylizedButton, ButtonStyle style) {
        stylizedButton.style = style;
    }

}
