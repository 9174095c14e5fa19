/*
 * Declares the calendar operations that CalendarRepository implements: listing local calendars
 * with their events, wrapping that list as metadata, creating a calendar with events, and adding
 * events to an existing one, each of which may throw CalendarException.
 */
package de.belnonex.backupsdk.Backup.Repositories.Calendar;

import de.belnonex.backupsdk.Backup.Exceptions.CalendarException;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEvent;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;

import java.util.List;

public interface ICalendarRepository {

    void createCalendarEntry(CalendarEntry localEntry) throws CalendarException;

    List<CalendarEntry> getCalendarEntries() throws CalendarException;

    ItemsMetaData<CalendarEntry> getCalendarsMetaData() throws CalendarException;

    void updateCalendarEntry(CalendarEntry localEntry, List<CalendarEvent> calendarEventsToBeSaved) throws CalendarException;
}
