/*
 * Re-exposes the accent color and favorites consent button color resource IDs.
 */
package app.resources;

import com.belnonex.evmelix.R;

public abstract class IdGroupOne {
    public static final int firstId = R.color.accent_color;
    public static final int secondId = R.color.favorites_consent_button;
}
