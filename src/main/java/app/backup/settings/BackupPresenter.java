/*
 * Contract the backup fragments call: lifecycle hooks, per-type restore toggles, backup selection,
 * restore start, and the permission result that follows a restore start.
 */
package app.backup.settings;

import app.backup5.BackupSummary;

public interface BackupPresenter {

    void init();

    void setImagesEnabled(boolean enabled);

    void setAudioEnabled(boolean enabled);

    void setVideosEnabled(boolean enabled);

    void setContactsEnabled(boolean enabled);

    void setCalendarEnabled(boolean enabled);

    void setSelectedBackup(BackupSummary backupSummary);

    void startRestore(boolean restartRequired);

    void onPermissionResult(boolean withError);

    void onStart();

    void onStop();

}
