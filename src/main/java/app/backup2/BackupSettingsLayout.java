package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Preference screens of the backup list and backup details fragments.
 */
public final class BackupSettingsLayout {
    public static final int main = R.xml.available_backups_preference;
    public static final int detailsPreferences = R.xml.backup_details_preference;

    private BackupSettingsLayout() {
    }
}
