/*
 * Wraps an SDK Backup and answers per-category questions from its metadata: whether the category
 * has items, how many, and how many bytes, with 0 when the metadata is absent. It can be built
 * from a Backup, from serialized text, or from another wrapper, which shares the same Backup.
 * Equality is decided by the wrapped Backup alone.
 */
package com.syvera.backup_details;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.io.Serializable;
import java.io.StringReader;
import java.util.Objects;

/**
 * Auxiliary wrapper for Backup class
 */
public class BackupInformation implements Serializable {
    public final Backup backup;

    public BackupInformation(Backup backup) {
        this.backup = backup;
    }

    /**
     * Prepare the Backup object based on the serialized text
     * @param backup serialized backup text
     */
    public BackupInformation(String backup){
        // Parses the text through a StringReader with the SDK's own deserializer.
        this.backup = Backup.deserialize(new StringReader(backup));
    }

    public BackupInformation(BackupInformation backupInformation){
        // Shares the same Backup reference rather than copying it.
        this.backup = backupInformation.backup;
    }

    public boolean hasPhotos(){
        // Returns true only when the metadata exists and its count is at least 1; a count of 0
        // gives false.
        return backup.imagesMetaData != null && backup.imagesMetaData.count >= 1;
    }

    public boolean hasVideos(){
        return backup.videosMetaData != null && backup.videosMetaData.count >= 1;
    }

    public boolean hasAudios(){
        return backup.audiosMetaData != null && backup.audiosMetaData.count >= 1;
    }

    public boolean hasContacts(){
        return backup.contactsMetaData != null && backup.contactsMetaData.count >= 1;
    }

    public boolean hasCalendar(){
        return backup.calendarsMetaData != null && backup.calendarsMetaData.count >= 1;
    }

    public int getPhotosCount(){
        // The count and size getters are guarded by the has checks, so a category whose count is 0
        // reports size 0 even if its bytes field is nonzero.
        return hasPhotos() ? backup.imagesMetaData.count : 0;
    }

    public int getVideosCount(){
        return hasVideos() ? backup.videosMetaData.count : 0;
    }

    public int getContactsCount(){
        return hasContacts() ? backup.contactsMetaData.count : 0;
    }

    public int getCalendarCount(){
        return hasCalendar() ? backup.calendarsMetaData.count : 0;
    }

    public int getAudiosCount(){
        return hasAudios() ? backup.audiosMetaData.count : 0;
    }

    public long getPhotosSize(){
        return hasPhotos() ? backup.imagesMetaData.bytes : 0;
    }

    public long getVideosSize(){
        return hasVideos() ? backup.videosMetaData.bytes : 0;
    }

    public long getContactsSize(){
        return hasContacts() ? backup.contactsMetaData.bytes : 0;
    }

    public long getCalendarSize(){
        return hasCalendar() ? backup.calendarsMetaData.bytes : 0;
    }

    public long getAudiosSize(){
        return hasAudios() ? backup.audiosMetaData.bytes : 0;
    }

    public long getTotalSize() {
        // Unlike the size getters, this sum checks only for null, not for count. For example,
        // images with 1000 bytes and count 0 plus videos with 500 bytes and count 2 give 1500,
        // while getPhotosSize returns 0.
        return 0
                + (backup.imagesMetaData != null ? backup.imagesMetaData.bytes : 0)
                + (backup.videosMetaData != null ? backup.videosMetaData.bytes : 0)
                + (backup.audiosMetaData != null ? backup.audiosMetaData.bytes : 0)
                + (backup.contactsMetaData != null ? backup.contactsMetaData.bytes : 0)
                + (backup.calendarsMetaData != null ? backup.calendarsMetaData.bytes : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackupInformation)) return false;
        BackupInformation backupInformation = (BackupInformation) o;
        // Two wrappers are equal when their Backups are equal by Backup.equals, or when both are
        // null.
        return Objects.equals(backup, backupInformation.backup);
    }
}
