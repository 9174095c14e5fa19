/*
 * Builds the automatic backup settings by starting from the defaults of the injected
 * AutomaticBackupSettingsFactory and replacing each value with the user's stored preference where
 * one exists. Each call to getBackupSettings asks the factory for a fresh default object and reads
 * every preference again, so the result always reflects the current stored values. The public
 * getConnectionType reads only the connection preference and falls back to the name of
 * ConnectionType.WIFI instead of the factory default.
 */
package com.belnonex.evmelix.views.backup.automatic_backup;

import com.annimon.stream.Optional;
import com.syvera.automatic_backup.AutomaticBackupSettingsFactory;
import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.ConnectionType;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutomaticBackupSettingsProvider implements com.syvera.automatic_backup.AutomaticBackupSettingsProvider {
    /**
     * Supplies the baseline values that are used wherever no preference has been stored.
     */
    private final AutomaticBackupSettingsFactory defaultAutomaticBackupSettingsFactory;
    private final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    AutomaticBackupSettingsProvider(AutomaticBackupSettingsFactory defaultAutomaticBackupSettingsFactory,
                                    PreferenceSettingsManager preferenceSettingsManager) {
        this.defaultAutomaticBackupSettingsFactory = defaultAutomaticBackupSettingsFactory;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public BackupSettings getBackupSettings() {
        return createAutomaticBackupSettings();
    }

    @Override
    public ConnectionType getConnectionType() {
        // The stored string must match a ConnectionType constant name exactly, because valueOf
        // throws IllegalArgumentException otherwise.
        return ConnectionType.valueOf(preferenceSettingsManager.getAutomaticBackupConnectionType(ConnectionType.WIFI.toString()));
    }

    private BackupSettings createAutomaticBackupSettings() {
        BackupSettings defaultAutomaticBackupSettings = defaultAutomaticBackupSettingsFactory.create();
        // The constructor arguments are positional, so their order must match the BackupSettings
        // constructor: name, five content flags, keep-deleted flag, period, connection type and
        // last backup time.
        return new BackupSettings(getBackupName(defaultAutomaticBackupSettings.getBackupName()),
                preferenceSettingsManager.getAutomaticBackupPhotosAllowed(defaultAutomaticBackupSettings.getIncludePhotos()),
                preferenceSettingsManager.getAutomaticBackupVideosAllowed(defaultAutomaticBackupSettings.getIncludeVideos()),
                preferenceSettingsManager.getAutomaticBackupAudiosAllowed(defaultAutomaticBackupSettings.getIncludeAudios()),
                preferenceSettingsManager.getAutomaticBackupContactsAllowed(defaultAutomaticBackupSettings.getIncludeContacts()),
                preferenceSettingsManager.getAutomaticBackupCalenderAllowed(defaultAutomaticBackupSettings.getIncludeCalendar()),
                preferenceSettingsManager.getAutomaticBackupKeepDeletedFiles(defaultAutomaticBackupSettings.getKeepDeletedFiles()),
                getBackupPeriod(defaultAutomaticBackupSettings.getBackupPeriod()),
                getConnectionType(defaultAutomaticBackupSettings.getConnectionType()),
                getLastBackupTime(defaultAutomaticBackupSettings.getLastBackupTime()));
    }

    private String getBackupName(String defaultBackupName) {
        // An empty result stands for "never set", so a name stored as an empty string also falls
        // back to the default name.
        String automaticBackupName = preferenceSettingsManager.getAutomaticBackupName("");
        return automaticBackupName.isEmpty() ? defaultBackupName : automaticBackupName;
    }

    /**
     * Unlike the public overload, this treats an empty stored value as unset and returns the
     * factory default instead of WIFI.
     */
    private ConnectionType getConnectionType(ConnectionType type) {
        String automaticBackupConnectionType = preferenceSettingsManager.getAutomaticBackupConnectionType("");
        return automaticBackupConnectionType.isEmpty() ? type : ConnectionType.valueOf(automaticBackupConnectionType);
    }

    private BackupPeriod getBackupPeriod(BackupPeriod period) {
        // The presence check comes before reading, so the stored period is parsed only when it
        // exists. Otherwise the default period is returned unchanged.
        return preferenceSettingsManager.hasAutomaticBackupPeriod() ? BackupPeriod.valueOf(preferenceSettingsManager.getAutomaticBackupPeriod()) : period;
    }

    private Optional<Long> getLastBackupTime(Optional<Long> optionalLastBackupTime) {
        // A stored last backup time overrides the default Optional, which may be empty.
        return preferenceSettingsManager.hasLastAutomaticBackupTime() ?
                Optional.of(preferenceSettingsManager.getLastAutomaticBackupTime()) :
                optionalLastBackupTime;
    }
}
