/*
 * Collects the ten parts of a BackupPreviewInfo through chainable setters and passes them to its
 * constructor in build. Each setter stores its argument and returns this, so calls can be chained
 * in any order, and any part never set is passed on as null. build can be called more than once;
 * each call makes a new BackupPreviewInfo from the current values, and the constructor stores the
 * same meta data references rather than copies.
 */
package de.belnonex.backupsdk.Backup.Models;

import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;

/**
 * Builder for {@link BackupPreviewInfo} which allows setting the properties in any order.
 */
public class BackupPreviewInfoBuilder {

    /**
     * Stays null unless contactsToBackup is called; the same holds for every field below.
     */
    private ItemsMetaData<Contact> contactsToBackup;

    private ItemsMetaData<Contact> contactsToRemove;

    private ItemsMetaData<CalendarEntry> calendarsToBackup;

    private ItemsMetaData<CalendarEntry> calendarsToRemove;

    private MediaMetaData audiosToBackup;

    private MediaMetaData audiosToRemove;

    private MediaMetaData imagesToBackup;

    private MediaMetaData imagesToRemove;

    private MediaMetaData videosToBackup;

    private MediaMetaData videosToRemove;

    public BackupPreviewInfoBuilder audiosToBackup(MediaMetaData audiosToBackup) {
        // A later call overwrites an earlier one, and passing null clears the value again.
        this.audiosToBackup = audiosToBackup;
        // Returning this lets a chain like audiosToBackup(a).audiosToRemove(b).build() work.
        return this;
    }

    public BackupPreviewInfoBuilder audiosToRemove(MediaMetaData audiosToRemove) {
        this.audiosToRemove = audiosToRemove;
        return this;
    }

    /**
     * Builds a new BackupPreviewInfo with the values provided before.
     */
    public BackupPreviewInfo build()
    {
        // Argument order must match the BackupPreviewInfo constructor exactly; swapping two
        // same-typed arguments, such as audios and images, would still compile but mix the values
        // up.
        return new BackupPreviewInfo(contactsToBackup, contactsToRemove, calendarsToBackup, calendarsToRemove, audiosToBackup, audiosToRemove, imagesToBackup, imagesToRemove, videosToBackup, videosToRemove);
    }

    public BackupPreviewInfoBuilder calendarsToBackup(ItemsMetaData<CalendarEntry> calendarsToBackup) {
        this.calendarsToBackup = calendarsToBackup;
        return this;
    }

    public BackupPreviewInfoBuilder calendarsToRemove(ItemsMetaData<CalendarEntry> calendarsToRemove) {
        this.calendarsToRemove = calendarsToRemove;
        return this;
    }

    public BackupPreviewInfoBuilder contactsToBackup(ItemsMetaData<Contact> contactsToBackup) {
        this.contactsToBackup = contactsToBackup;
        return this;
    }

    public BackupPreviewInfoBuilder contactsToRemove(ItemsMetaData<Contact> contactsToRemove) {
        this.contactsToRemove = contactsToRemove;
        return this;
    }

    public BackupPreviewInfoBuilder imagesToBackup(MediaMetaData imagesToBackup) {
        this.imagesToBackup = imagesToBackup;
        return this;
    }

    public BackupPreviewInfoBuilder imagesToRemove(MediaMetaData imagesToRemove) {
        this.imagesToRemove = imagesToRemove;
        return this;
    }

    public BackupPreviewInfoBuilder videosToBackup(MediaMetaData videosToBackup) {
        this.videosToBackup = videosToBackup;
        return this;
    }

    public BackupPreviewInfoBuilder videosToRemove(MediaMetaData videosToRemove) {
        this.videosToRemove = videosToRemove;
        return this;
    }
}
