package de.belnonex.backupsdk.Backup.Models;

import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;

import java.util.Objects;

/**
 * Class to provide preview information of a backup.
 */
public class BackupPreviewInfo {

    /** to backup For contacts. */
    public final ItemsMetaData<Contact> contactsToBackup;

    /** to remove For contacts. */
    public final ItemsMetaData<Contact> contactsToRemove;

    /** to backup For calendars. */
    public final ItemsMetaData<CalendarEntry> calendarsToBackup;

    /** to remove For calendars. */
    public final ItemsMetaData<CalendarEntry> calendarsToRemove;

    /** to backup For audios. */
    public final MediaMetaData audiosToBackup;

    /** to remove For audios. */
    public final MediaMetaData audiosToRemove;

    /** to backup For images. */
    public final MediaMetaData imagesToBackup;

    /** to remove For images. */
    public final MediaMetaData imagesToRemove;

    /** to backup For videos. */
    public final MediaMetaData videosToBackup;

    /** to remove For videos. */
    public final MediaMetaData videosToRemove;

    /**
     * Creates a backup preview info which holds all provided meta data.
     *
     * @param contactsToBackup    - to backup For contacts
     * @param contactsToRemove    - to remove For contacts
     * @param calendarsToBackup   - to backup For calendars
     * @param calendarsToRemove   - to remove For calendars
     * @param audiosToBackup      - to backup For audios
     * @param audiosToRemove      - to remove For audios
     * @param imagesToBackup      - to backup For images
     * @param imagesToRemove      - to remove For images
     * @param videosToBackup      - to backup For videos
     * @param videosToRemove      - to remove For videos
     */
    public BackupPreviewInfo(ItemsMetaData<Contact> contactsToBackup,
                             ItemsMetaData<Contact> contactsToRemove,
                             ItemsMetaData<CalendarEntry> calendarsToBackup,
                             ItemsMetaData<CalendarEntry> calendarsToRemove,
                             MediaMetaData audiosToBackup,
                             MediaMetaData audiosToRemove,
                             MediaMetaData imagesToBackup,
                             MediaMetaData imagesToRemove,
                             MediaMetaData videosToBackup,
                             MediaMetaData videosToRemove) {
        // The references are stored as given, without copies; null is allowed for any category.
        this.contactsToBackup = contactsToBackup;
        this.contactsToRemove = contactsToRemove;
        this.calendarsToBackup = calendarsToBackup;
        this.calendarsToRemove = calendarsToRemove;
        this.audiosToBackup = audiosToBackup;
        this.audiosToRemove = audiosToRemove;
        this.imagesToBackup = imagesToBackup;
        this.imagesToRemove = imagesToRemove;
        this.videosToBackup = videosToBackup;
        this.videosToRemove = videosToRemove;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackupPreviewInfo)) return false;

        BackupPreviewInfo that = (BackupPreviewInfo) o;

        // Null-tolerant per field comparison, consistent with the Objects.hash below.
        return
                Objects.equals(contactsToBackup, that.contactsToBackup) &&
                Objects.equals(contactsToRemove, that.contactsToRemove) &&
                Objects.equals(calendarsToBackup, that.calendarsToBackup) &&
                Objects.equals(calendarsToRemove, that.calendarsToRemove) &&
                Objects.equals(audiosToBackup, that.audiosToBackup) &&
                Objects.equals(audiosToRemove, that.audiosToRemove) &&
                Objects.equals(imagesToBackup, that.imagesToBackup) &&
                Objects.equals(imagesToRemove, that.imagesToRemove) &&
                Objects.equals(videosToBackup, that.videosToBackup) &&
                Objects.equals(videosToRemove, that.videosToRemove);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contactsToBackup, contactsToRemove, calendarsToBackup, calendarsToRemove, audiosToBackup, audiosToRemove, imagesToBackup, imagesToRemove, videosToBackup, videosToRemove);
    }
}
