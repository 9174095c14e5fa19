/*
 * Sets a StylizedButton's style bundle field directly; the button reads that field in its
 * constructor to apply colours.
 */
package com.belnonex.evmelix.views.stylized;

import com.belnonex.evmelix.core.views.stylized.resource_bundle.StylizedButtonResourceBundle;

public abstract class StylizedButtonHelper {

    public static void setStyle(StylizedButton stylizedButton, StylizedButtonResourceBundle style) {
        stylizedButton.resourceBundle = style;
    }

}
