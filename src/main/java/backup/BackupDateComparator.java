/*
 * Orders Backup objects newest first by swapping the arguments to compareTo on modificationDate;
 * compare casts raw Objects, so a non-Backup element throws ClassCastException.
 */
package backup;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.Comparator;

public class BackupDateComparator implements Comparator {
    // Newest modification date first
    public int compareDates(Backup backup1, Backup backup2) {
        return backup2.modificationDate.compareTo(backup1.modificationDate);
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareDates((Backup) o, (Backup) o1);
    }
}
