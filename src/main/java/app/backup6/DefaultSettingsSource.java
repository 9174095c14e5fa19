package app.backup6;

import com.annimon.stream.Optional;
import settings.SettingsSource;

/**
 * Source of fixed defaults for one user; no last backup time is known at call
 * time.
 */
public class DefaultSettingsSource implements SettingsSource {
    private final String userId;
    public DefaultSettingsSource(String userId) {
        this.userId = userId;
    }
    @Override
    public BackupConfig getSettings() {
        final Optional<Long> defaultToDay = Optional.empty();
        // Frequency defaults to NEVER and network to WIFI.
        return new BackupConfig(userId, true, true, true,
                        false, false, true,BackupFrequency.NEVER,
                        NetworkType.WIFI, defaultToDay);
    }
}
