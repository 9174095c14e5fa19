/*
 * Builds the effective BackupConfig on every getSettings call by taking the base config from
 * SettingsSource and layering AppPreferences values over it. The name, frequency, network and
 * last-backup time are replaced only when a preference is present, and each include flag is read
 * through a preference getter that receives the base value. Nothing is cached, so each call
 * reflects the current preferences.
 */
package settings;

import com.annimon.stream.Optional;

import app.backup6.BackupConfig;
import app.backup6.BackupFrequency;
import app.backup6.NetworkType;

import settings2.AppPreferences;

public class NetworkSettingsProvider implements NetworkSettings {
    private final SettingsSource source;
    private final AppPreferences overrides;

    public NetworkSettingsProvider(SettingsSource source, AppPreferences overrides) {
        this.source = source;
        this.overrides = overrides;
    }

    private BackupConfig buildSettings() {
        BackupConfig config = this.source.getSettings();
        return new BackupConfig(
                resolveHost(config.getBackupName()),
                this.overrides.getFlagN(config.getIncludePhotos()),
                this.overrides.getFlagO(config.getIncludeVideos()),
                this.overrides.getFlagK(config.getIncludeAudios()),
                this.overrides.getFlagM(config.getIncludeContacts()),
                this.overrides.getFlagL(config.getIncludeCalendar()),
                this.overrides.getInvertedFlag(config.getKeepDeletedFiles()),
                resolveMode(config.getBackupPeriod()),
                resolveNetwork(config.getConnectionType()),
                resolveSecurity(config.getLastBackupTime())
        );
    }

    private String resolveHost(String host) {
        String override = this.overrides.getStringD("");
        // An empty override counts as absent, so with an empty stored string the base name is
        // kept.
        return !override.isEmpty() ? override : host;
    }

    private BackupFrequency resolveMode(BackupFrequency frequency) {
        // A stored string must be a BackupFrequency constant name; otherwise valueOf throws
        // IllegalArgumentException.
        return this.overrides.hasStringF() ?
                BackupFrequency.valueOf(this.overrides.getStringF()) : frequency;
    }

    private NetworkType resolveNetwork(NetworkType network) {
        String name = this.overrides.getStringJ("");
        return !name.isEmpty() ? NetworkType.valueOf(name) : network;
    }

    private Optional<Long> resolveSecurity(Optional<Long> security) {
        return this.overrides.hasLongP() ?
                Optional.of(this.overrides.getLongP()) : security;
    }

    @Override
    public NetworkType defaultNetwork() {
        // Falls back to WIFI's name when nothing is stored; any stored name must match a
        // NetworkType constant.
        return NetworkType.valueOf(this.overrides.getStringJ(NetworkType.WIFI.toString()));
    }

    @Override
    public BackupConfig getSettings() {
        return buildSettings();
    }
}
