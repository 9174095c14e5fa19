/*
 * Supplies the font color and background resource that a stylized button is drawn with.
 */
package com.belnonex.evmelix.core.views.stylized.resource_bundle;

public interface StylizedButtonResourceBundle {
    int getFontColor();

    int getBackgroundRes();
}
