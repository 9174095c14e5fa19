/*
 * Actions the backup settings screen can trigger. Implementations are started and stopped with the
 * screen and turn each toggle or choice into a change to the backup configuration. Frequency and
 * network type arrive as enum constant names.
 */
package app.backup6;

public interface BackupPresenter {
    void start();
    void stop();
    void setBackupPath(String path);
    void setVideosEnabled(boolean enabled);
    void setAudioEnabled(boolean enabled);
    void setWifiOnly(Boolean keepDeletedFiles);
    void setContactsEnabled(boolean enabled);
    void openPermissionSettings();
    void setImagesEnabled(boolean checked);
    void setNetworkType(String networkType);
    void setCalendarsEnabled(boolean enabled);
    void setFrequency(String frequency);
    void requestPermissions();
    void setBackgroundEnabled(boolean isChecked);
}
