/*
 * Restore-side Settings with only the five content-type flags; its exact class keeps it unequal to
 * a BackupSettings with the same flags.
 */
package de.belnonex.backupsdk.Backup.Models;

public class RestoreSettings extends Settings {
    public RestoreSettings(boolean contacts, boolean calendars, boolean videos, boolean images, boolean audios) {
        super(contacts, calendars, videos, images, audios);
    }
}
