/*
 * Connects calendar backup and restore to the calendar repository. Metadata creation is passed
 * straight through, and restore creates only the backed-up entries the device does not already
 * have.
 */
package de.belnonex.backupsdk.Backup.Services.Calendar;

import de.belnonex.backupsdk.Backup.Exceptions.CalendarException;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Repositories.Calendar.ICalendarRepository;

import java.util.List;

public class CalendarService implements ICalendarService {
    private final ICalendarRepository calendarRepository;

    public CalendarService(ICalendarRepository calendarRepository){
        this.calendarRepository = calendarRepository;
    }

    @Override
    public ItemsMetaData<CalendarEntry> createMetaData() throws CalendarException {
        return this.calendarRepository.getCalendarsMetaData();
    }

    @Override
    public void restoreCalendars(ItemsMetaData<CalendarEntry> calendarsMetaData) throws CalendarException {
        // Read once before the loop, so entries created below are not seen by later checks; an
        // entry listed twice in the backup is created twice.
        List<CalendarEntry> existingCalendars = this.calendarRepository.getCalendarEntries();

        for (CalendarEntry calendarEntry : calendarsMetaData.items) {
            // Existence is decided by List.contains, that is by CalendarEntry.equals.
            if(!existingCalendars.contains(calendarEntry)){
                this.calendarRepository.createCalendarEntry(calendarEntry);
            }
        }
    }
}
