/*
 * Contract for reading calendar backup metadata and restoring it; CalendarBackupSync implements
 * both calls against its repository.
 */
package app.backup.calendar;

import de.belnonex.backupsdk.Backup.Exceptions.CalendarException;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;

public interface CalendarRestorer {
    ItemsMetaData getMetaData() throws CalendarException;
    void restore(ItemsMetaData metaData) throws CalendarException;
}
