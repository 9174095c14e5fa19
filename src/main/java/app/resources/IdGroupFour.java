/*
 * Re-exposes two preference theme style resource IDs under generic constant names.
 */
package app.resources;

import com.belnonex.evmelix.R;

public abstract class IdGroupFour {
    public static final int firstId = R.style.PreferenceScreenThemeOverlay;
    public static final int secondId = R.style.PreferenceContextTheme;
}
