package localization;

import android.content.res.Configuration;

/**
 * Told when the configuration of the context it is registered with changes; subclasses override
 * onConfigurationChanged and call it first.
 */
public class ConfigurationListener {
    public void onConfigurationChanged(Configuration configuration) {
    }
}
