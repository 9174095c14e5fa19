/*
 * Settings for a backup: the five content-type flags inherited from Settings plus a name and a
 * keepDeletedItems flag, with value equality over all seven fields.
 */
package de.belnonex.backupsdk.Backup.Models;

public class BackupSettings extends Settings {
    public final String name;
    public final boolean keepDeletedItems;

    public BackupSettings(boolean contacts, boolean calendars, boolean videos, boolean images, boolean audios, String name, boolean keepDeletedItems) {
        super(contacts, calendars, videos, images, audios);
        this.name = name;
        this.keepDeletedItems = keepDeletedItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Settings.equals compares the five flags first, and the exact-class check above keeps a
        // RestoreSettings with the same flags unequal to this.
        if (!super.equals(o)) return false;

        BackupSettings that = (BackupSettings) o;

        return keepDeletedItems == that.keepDeletedItems && (name != null ? name.equals(that.name) : that.name == null);
    }

    @Override
    public int hashCode() {
        // Starts from the parent's flag hash and folds in name (0 when null) and the flag with
        // multiplier 31, so settings equal by equals hash alike.
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (keepDeletedItems ? 1 : 0);
        return result;
    }
}
