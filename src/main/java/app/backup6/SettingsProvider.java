/*
 * Supplies the current BackupConfig whenever it is asked.
 */
package app.backup6;

public interface SettingsProvider {
    BackupConfig getSettings();
}
