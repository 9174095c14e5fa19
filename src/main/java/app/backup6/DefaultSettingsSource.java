package app.backup6;

import defaults.DefaultSettings;
import settings.SettingsSource;

/**
 * Source of fixed defaults for one user; only the day value comes from DefaultSettings at call
 * time.
 */
public class DefaultSettingsSource implements SettingsSource {
    private final String userId;
    public DefaultSettingsSource(String userId) {
        this.userId = userId;
    }
    @Override
    public BackupConfig getSettings() {
        final int defaultToDay = DefaultSettings.getDefaultDay();
        // Frequency defaults to NEVER and network to WIFI.
        return new BackupConfig(userId, true, true, true,
                        false, false, true,BackupFrequency.NEVER,
                        NetworkType.WIFI, defaultToDay);
    }
}
