/*
 * Contract for building calendar backup metadata and for restoring calendars from it, where
 * restore may fail with a file IO or calendar exception.
 */
package de.belnonex.backupsdk.Backup.Services.Calendar;

import de.belnonex.backupsdk.Backup.Exceptions.CalendarException;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;

public interface ICalendarService {
    ItemsMetaData<CalendarEntry> createMetaData() throws CalendarException;
    void restoreCalendars(ItemsMetaData<CalendarEntry> calendarsMetaData) throws FileIOServiceException, CalendarException;
}
