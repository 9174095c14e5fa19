/*
 * Orders backups newest first by comparing their modification dates in reverse, so later dates
 * sort before earlier ones.
 */
package com.syvera.general;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.Comparator;

public class BackupByModificationDateSortComparator implements Comparator<Backup> {
    @Override
    public int compare(Backup backup1, Backup backup2) {
        return backup2.modificationDate.compareTo(backup1.modificationDate);
    }
}
