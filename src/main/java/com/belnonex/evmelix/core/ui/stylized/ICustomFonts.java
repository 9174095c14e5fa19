package com.belnonex.evmelix.core.ui.stylized;

import android.graphics.Typeface;

/**
 * Defines name convention for customized fonts
 */
public interface ICustomFonts {
    /**
     * @return bold font type.
     */
    Typeface getBoldTypeface();

    /**
     * @return regular font type.
     */
    Typeface getRegularTypeface();

    /**
     * @return light font type.
     */
    Typeface getLightTypeface();

    Typeface getMediumTypeface();

    /**
     * @return handwriting font type.
     */
    Typeface getHandwriting();

    /**
     * Main regular font, provided separately from getRegularTypeface.
     */
    Typeface getMainRegularFont();

    /**
     * Main bold font, provided separately from getBoldTypeface.
     */
    Typeface getMainBoldFont();
}
