/*
 * Supplies the base BackupConfig before any preference overrides are applied.
 */
package settings;

import app.backup6.BackupConfig;

public interface SettingsSource {
    BackupConfig getSettings();
}
