/*
 * Base class holding five flags that choose which content types a backup or restore covers:
 * contacts, calendars, videos, images and audios. equals requires the exact same runtime class, so
 * two subclasses with identical flags never compare equal. BackupSettings adds its own fields on
 * top of this equals and hashCode.
 */
package de.belnonex.backupsdk.Backup.Models;

public abstract class Settings {
    public final boolean contacts;
    public final boolean calendars;
    public final boolean videos;
    public final boolean images;
    public final boolean audios;

    public Settings(boolean contacts, boolean calendars, boolean videos, boolean images, boolean audios) {
        this.contacts = contacts;
        this.calendars = calendars;
        this.videos = videos;
        this.images = images;
        this.audios = audios;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals an instance of a
        // different subclass.
        if (o == null || getClass() != o.getClass()) return false;

        Settings settings = (Settings) o;

        if (contacts != settings.contacts) return false;
        if (calendars != settings.calendars) return false;
        if (videos != settings.videos) return false;
        if (images != settings.images) return false;
        return audios == settings.audios;
    }

    @Override
    public int hashCode() {
        // Each flag adds 0 or 1 after the running result is multiplied by 31, so the position of a
        // flag matters; with only contacts true the hash is 31^4 = 923521.
        int result = (contacts ? 1 : 0);
        result = 31 * result + (calendars ? 1 : 0);
        result = 31 * result + (videos ? 1 : 0);
        result = 31 * result + (images ? 1 : 0);
        result = 31 * result + (audios ? 1 : 0);
        return result;
    }
}
