package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Preference screens of the backup list, backup details and restore settings fragments.
 */
public final class BackupSettingsLayout {
    public static final int main = R.xml.available_backups_preference;
    public static final int detailsPreferences = R.xml.backup_details_preference;
    public static final int settingsPreferences = R.xml.restore_settings_preferences;
    public static final int preferences = R.xml.backup2_main_preferences;
    public static final int backupPreferences = R.xml.automatic_backup_settings_preferences;

    private BackupSettingsLayout() {
    }
}
