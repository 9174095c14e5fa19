/*
 * Exposes one resource id, taken from the generated R class.
 */
package app.resources2;

import com.belnonex.evmelix.R;

public abstract class AppResourceIds {

    public static final int settingsTitleId = R.interpolator.app_resource_ids_settings_title;
}
