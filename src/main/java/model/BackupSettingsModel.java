package model;

/**
 * The restore selection the backup settings and details screens keep next to the restore state:
 * which data kinds are chosen, and the restore request.
 */
public interface BackupSettingsModel {
    void init();

    void setImagesEnabled(boolean enabled);

    void setAudioEnabled(boolean enabled);

    void setVideosEnabled(boolean enabled);

    void setContactsEnabled(boolean enabled);

    void setCalendarEnabled(boolean enabled);

    void onRestoreRequested();
}
