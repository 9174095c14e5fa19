/*
 * Picks the display-category default locale on Nougat and later, and the plain default locale on
 * older systems.
 */
package com.belnonex.evmelix.core.utils;

import com.belnonex.evmelix.core.system.SystemVersion;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getDefault() {
        return SystemVersion.greaterOrEqualToNougat() ?
                Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
    }
}
