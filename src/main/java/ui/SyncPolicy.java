/*
 * Decides whether to sync: the primary availability must hold, and then either cellular sync is
 * enabled in settings or the fallback holds.
 */
package ui;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import availability.NetworkAvailability;

public class SyncPolicy {
    private final NetworkAvailability fallback;
    private final NetworkAvailability primary;
    private final PreferenceSettingsManager settings;

    SyncPolicy(NetworkAvailability networkAvailability, NetworkAvailability networkAvailability2, PreferenceSettingsManager preferenceSettingsManager) {
        this.primary = networkAvailability;
        this.fallback = networkAvailability2;
        this.settings = preferenceSettingsManager;
    }

    /**
     * Example: primary available, cellular setting off and fallback unavailable gives false;
     * turning the setting on gives true.
     */
    public boolean shouldSync() {
        return this.primary.isAvailable() && (this.settings.isSyncOnCellular() || this.fallback.isAvailable());
    }
}
