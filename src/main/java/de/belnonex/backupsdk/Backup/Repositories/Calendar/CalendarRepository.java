/*
 * Reads calendars and their events from the Android calendar provider, and writes calendars and
 * events back into it. On reading, getCalendarEntries lists the non-deleted calendars that have at
 * least contributor access. For each one it queries the events that start within a year of now,
 * turns their times into seconds, and gives each exception instance an id built from its series id
 * and instance time. On writing, plain events are bulk-inserted first. Recurring series are then
 * inserted one at a time, so that their new row ids and generated sync ids can be attached to
 * their exception instances, which are bulk-inserted last. All-day times are shifted by the event
 * zone's offset, one way on reading and back on writing.
 */
package de.belnonex.backupsdk.Backup.Repositories.Calendar;

import app.backup15.BackupContext;
import app.backup15.LogLevel;

import de.belnonex.backupsdk.Utils.TimeUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import de.belnonex.backupsdk.Backup.Exceptions.CalendarException;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEvent;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class CalendarRepository implements ICalendarRepository
{
    /**
     * Source of the Context whose ContentResolver every query and insert in this class goes
     * through.
     */
    private final BackupContext deviceAdapter;
    private Logger2 logger;
    /**
     * Last _SYNC_ID given to a recurring series; it is kept per instance, so ids keep increasing
     * across calls on the same repository.
     */
    private long lastGeneratedSyncId = 0;

    /**
     * Projection for the calendar list query; of these columns, only _ID, display name and account
     * name are read back.
     */
    private static final String[] CALENDAR_COLS = {
            Calendars._ID,
            Calendars.DELETED,
            Calendars.ACCOUNT_NAME,
            Calendars.CALENDAR_DISPLAY_NAME,
            Calendars.IS_PRIMARY,
            Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.ACCOUNT_TYPE
    };

    /**
     * Projection for the event query; a column read through CursorTools but left out of this list
     * reads as null or -1 instead of failing.
     */
    private static final String[] EVENT_COLS = {
            Events._ID,
            Events.TITLE,
            Events.DESCRIPTION,
            Events.DTSTART,
            Events.DTEND,
            Events.DURATION,
            Events.EVENT_LOCATION,
            Events.RRULE,
            Events.EVENT_TIMEZONE,
            Events.ALL_DAY,
            Events.ORIGINAL_ID,
            Events.ORIGINAL_INSTANCE_TIME,
            Events.DELETED
    };
    /**
     * Keys of the map handed from processSaveOfNormalEvents to processSaveOfRecurrentEvents; both
     * sides must use these same constants.
     */
    private static final String detachedEventsHashMapKey = "detachedEvents";
    private static final String recurrentEventsHashMapKey = "recurrentEvents";

    public CalendarRepository(BackupContext deviceAdapter, Logger2 logger) {
        this.deviceAdapter = deviceAdapter;
        this.logger = logger;
    }

    /**
     * Builds an exception instance's id from the series id, a /RID= marker and the instance time
     * passed through TimeUtils; for example, series 42 gives 42/RID= followed by the converted
     * time.
     */
    private String generateDetachedEventId(String originalEventID, long originalRecurringInstanceTime) {
        return originalEventID + "/RID=" + TimeUtils.epochTimeToIos(originalRecurringInstanceTime);
    }

    /**
     * Converts RID through TimeUtils to epoch seconds; Long.valueOf throws NumberFormatException
     * on a non-numeric RID, and both public save methods wrap that in CalendarException.
     */
    private long generateOriginalInstanceTime(String RID) {
        return TimeUtils.iOStoEpochTime(Long.valueOf(RID));
    }

    /**
     * Returns the calendar's non-deleted events that have a timezone, with times in seconds, or an
     * empty list if the provider is missing, no cursor comes back, or access is denied.
     */
    private List<CalendarEvent> getCalendarEventsForCalendarID(String calendarID) {
        Uri uri = Events.CONTENT_URI;
        if (CursorTools.isMissingProvider(deviceAdapter.getContext().getContentResolver(), uri)) {
            return Collections.emptyList();
        }

        Cursor cursor = null;
        try {
            // The timezone test is written as SQL NULL in the selection itself, so events without a
            // timezone are skipped.
            String[] selectionArgs = {
                    calendarID,
                    "0",
                    null, //start time less than this (set later)
                    null //start time greater than this (set later)
            };

            //only read events starting within one year before or after the current date
            Calendar dateRangeCalendar = Calendar.getInstance();
            // The smaller fields are cleared on one base time; the +1 then -2 year steps then
            // give, for a base on some day in year Y, an upper bound on that day in Y+1 and a
            // lower bound on that day in Y-1.
            dateRangeCalendar.set(Calendar.MILLISECOND, 0);
            dateRangeCalendar.set(Calendar.SECOND, 0);
            dateRangeCalendar.set(Calendar.MINUTE, 0);
            dateRangeCalendar.set(Calendar.HOUR, 0);
            dateRangeCalendar.add(Calendar.YEAR, 1);
            selectionArgs[2] = String.valueOf(dateRangeCalendar.getTimeInMillis());
            dateRangeCalendar.add(Calendar.YEAR, -2);
            selectionArgs[3] = String.valueOf(dateRangeCalendar.getTimeInMillis());

            // Arguments bind in order: calendar id, deleted flag 0, upper start bound, lower start
            // bound.
            cursor = deviceAdapter.getContext().getContentResolver().query(uri, EVENT_COLS,
                    "((" + Events.CALENDAR_ID + " = ?) AND (" + Events.DELETED + " = ?) AND (" + Events.DTSTART + " <= ?) AND (" + Events.DTSTART + " >= ?) AND (" + Events.EVENT_TIMEZONE + " IS NOT NULL))", selectionArgs, null);

            if (cursor == null) return Collections.emptyList();

            List<CalendarEvent> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {

                String id = CursorTools.getString(cursor, Events._ID);
                String title = CursorTools.getString(cursor, Events.TITLE);
                String description = CursorTools.getString(cursor, Events.DESCRIPTION);
                String duration = CursorTools.getString(cursor, Events.DURATION);
                String eventTimezone = CursorTools.getString(cursor, Events.EVENT_TIMEZONE);
                // ALL_DAY must stay in EVENT_COLS, because this read does not go through the -1
                // fallback in CursorTools.
                boolean allDay = cursor.getInt(cursor.getColumnIndex(Events.ALL_DAY)) == 1;
                // For all-day events the stored time is moved by the event zone's offsets; timed
                // events are only divided down to seconds.
                long startDate = getTimeInSecondsFromTimestampAndTimezone(eventTimezone, allDay, CursorTools.getLong(cursor, Events.DTSTART));
                long endDate = getTimeInSecondsFromTimestampAndTimezone(eventTimezone, allDay, CursorTools.getLong(cursor, Events.DTEND));
                String location = CursorTools.getString(cursor, Events.EVENT_LOCATION);
                String recurrence = CursorTools.getString(cursor, Events.RRULE);
                String origID = CursorTools.getString(cursor, Events.ORIGINAL_ID);
                // The provider stores the instance time in milliseconds; it is kept in seconds
                // like the other times.
                long originalRecurringInstanceTime = secondsFromMillis(CursorTools.getLong(cursor, Events.ORIGINAL_INSTANCE_TIME));

                // A row with ORIGINAL_ID is an exception instance of a series; its id is rebuilt
                // from the series id and instance time, so the id itself holds the link to its
                // series.
                if(origID != null) {
                    id = generateDetachedEventId(origID, originalRecurringInstanceTime);
                }

                // A series row holds a duration rather than an end, so the end is recomputed as
                // start plus duration. All-day series use the string 86400, series without a
                // duration use 3600, and a parsed value of zero falls back to 3600 seconds; for
                // example, start 1000 with no duration gives end 4600.
                if(recurrence != null) {
                    if(allDay)
                        duration = Integer.toString(60 * 60 * 24);
                    if(duration == null)
                        duration = "3600";
                    long seconds = TimeUtils.rfc2445DurationToSeconds(duration);
                    if(seconds == 0)
                        seconds = 3600;
                    endDate = startDate + seconds; //set the end date
                }

                events.add(new CalendarEvent(id, title, startDate, endDate, allDay, recurrence, description, location, eventTimezone));
            }
            return events;
        } catch (SecurityException e) {
            logger.log(LogLevel.Debug, e.getMessage(), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Queries the row the URI points to and returns its first _ID that is neither null nor -1, or
     * null if there is none or no cursor comes back; used on the URI returned by the calendar
     * insert.
     */
    private String getCalendarID(Uri uri) {
        String CalendarID = null;
        Cursor cursor = null;
        try {
            cursor = deviceAdapter.getContext().getContentResolver().query(
                    uri,
                    new String[]{Calendars._ID}, null, null, null);

            if (cursor == null) return null;

            while (cursor.moveToNext()) {
                String idString = CursorTools.getString(cursor, Calendars._ID);
                if (idString != null && !idString.equals("-1")) {
                    CalendarID = idString;
                    break;
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return CalendarID;
    }

    /**
     * Same lookup as getCalendarID, for an event URI, except that a denied read is logged and
     * gives null.
     */
    private String getEventID(Uri uri) {
        String eventID = null;
        Cursor cursor = null;
        try {
            cursor = deviceAdapter.getContext().getContentResolver().query(
                    uri,
                    new String[]{Events._ID}, null, null, null);

            if (cursor == null) return null;

            while (cursor.moveToNext()) {
                String idString = CursorTools.getString(cursor, Events._ID);
                if (idString != null && !idString.equals("-1")) {
                    eventID = idString;
                    break;
                }
            }
        } catch (SecurityException e) {
            logger.log(LogLevel.Debug, e.getMessage(), e);
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return eventID;
    }


    /**
     * Turns a provider time in milliseconds into seconds; for all-day events it also subtracts the
     * zone's raw offset and, when the instant is in daylight time, its DST savings. Example: a raw
     * offset of one hour, no DST and 86,400,000 ms give (86,400,000 - 3,600,000) / 1000 = 82,800
     * s. An unknown zone id makes TimeZone.getTimeZone return GMT, so nothing is subtracted.
     */
    private long getTimeInSecondsFromTimestampAndTimezone(String timezone, boolean allDay, long timestamp)
    {
        long eventTimeInSeconds = secondsFromMillis(timestamp);
        if(!allDay)
            return eventTimeInSeconds;

        TimeZone eventTimeZone = TimeZone.getTimeZone(timezone);
        Calendar calendar = Calendar.getInstance();
        long dstOffset = 0;
        calendar.setTimeInMillis(timestamp);
        // setTimeZone keeps the instant, so getTimeInMillis below still returns timestamp.
        calendar.setTimeZone(eventTimeZone);

        if(eventTimeZone.inDaylightTime(new Date(timestamp)))
        {
            dstOffset = eventTimeZone.getDSTSavings();
        }
        //remove the dst offset, then remove the event time zone's raw offset from UTC
        return secondsFromMillis(calendar.getTimeInMillis() - dstOffset - eventTimeZone.getRawOffset());
    }

    /**
     * Reverse direction for writing: seconds become milliseconds, and for all-day events the
     * zone's raw offset plus any DST savings are added back; for example, 82,800 s with a one-hour
     * raw offset and no DST give 86,400,000 ms.
     */
    private long getTimeMillisFromTimestampAndTimezone(CalendarEvent event, long timestamp)
    {
        long eventTimeInMillis = millisFromSeconds(timestamp);
        if(!event.allDay)
            return eventTimeInMillis;

        TimeZone eventTimeZone = TimeZone.getTimeZone(event.eventTimezone);
        Calendar calendar  = Calendar.getInstance();

        long dstOffset = 0;
        calendar.setTimeInMillis(eventTimeInMillis);
        calendar.setTimeZone(eventTimeZone);

        if(eventTimeZone.inDaylightTime(new Date(eventTimeInMillis)))
        {
            dstOffset = eventTimeZone.getDSTSavings();
        }
        //add the offsets to calendar
        return calendar.getTimeInMillis() + dstOffset + eventTimeZone.getRawOffset();
    }

    /**
     * Process saving of non-recurrent event to the calendar provider and sort recurrent and detached events as well as return them un processed so they can be processed later
     * @param events An CalendarEvent list of events to be saved to the local calendar
     * @param calendarID String which represents the Calendar ID to associate the events with.
     * @return Unsaved detached and recurrent events to be saved later
     */
    private HashMap<String, List<CalendarEvent>> processSaveOfNormalEvents(List<CalendarEvent> events, String calendarID)
    {
        List<CalendarEvent> detachedEvents = new ArrayList<>();
        List<CalendarEvent> recurrentEvents = new ArrayList<>();
        List<ContentValues> normalEvents = new ArrayList<>();
        // Make event cvs for bulk insert
        for (int i = 0; i < events.size(); i++) {
            CalendarEvent event = events.get(i);

            // Events without a timezone go into neither returned list, so they are never written.
            if (event.eventTimezone == null) {
                continue;
            }

            // This is tested before recurrence, so a detached instance that also carries a rule is
            // still handled as an exception of its series.
            if (event.isDetached()) {
                detachedEvents.add(event);
            } else if (event.recurrence != null)
            {
                recurrentEvents.add(event);
            }else
            {
                //normal event. not recurrent and no detached events.
                ContentValues eventValues = new ContentValues();
                eventValues.put(Events.CALENDAR_ID, calendarID);
                eventValues.put(Events.TITLE, event.title);
                eventValues.put(Events.ALL_DAY, event.allDay ? 1 : 0);
                eventValues.put(Events.DTSTART, getTimeMillisFromTimestampAndTimezone(event, event.start));
                eventValues.put(Events.DTEND, getTimeMillisFromTimestampAndTimezone(event, event.end));
                eventValues.put(Events.DESCRIPTION, event.note);
                eventValues.put(Events.EVENT_LOCATION, event.location);
                eventValues.put(Events.EVENT_TIMEZONE, event.eventTimezone);
                normalEvents.add(eventValues);
            }
        }
        // Plain events need no row ids back, so one batch call is enough; an empty batch skips the
        // call.
        if(normalEvents.size() > 0)
            deviceAdapter.getContext().getContentResolver().bulkInsert(
                    Events.CONTENT_URI, normalEvents.toArray(new ContentValues[normalEvents.size()]));

        // Both keys are always present, possibly with empty lists, and
        // processSaveOfRecurrentEvents iterates both without a null check.
        HashMap<String, List<CalendarEvent>> hashMap = new HashMap<>();
        hashMap.put(detachedEventsHashMapKey, detachedEvents);
        hashMap.put(recurrentEventsHashMapKey, recurrentEvents);
        return hashMap;
    }

    /**
     * Process saving of recurrent event to the calendar provider
     * @param eventsHashMap unsaved original events and detached events to be tied to the original event
     * @param calendarID String which represents the Calendar ID to associate the events with.
     * @param accountName The account that you want to associate this event to
     */
    private void processSaveOfRecurrentEvents(HashMap<String, List<CalendarEvent>> eventsHashMap, String calendarID, String accountName)
    {
        //bulk process conversion and saving of recurrent and detached events since they depend on the recurrent event id that was created when it was saved. We need to get the ID first and create the detached ones including this ID.
        List<CalendarEvent> detachedEvents = eventsHashMap.get(detachedEventsHashMapKey);
        // Both lists come from processSaveOfNormalEvents, which must run first.
        List<CalendarEvent> recurrentEvents = eventsHashMap.get(recurrentEventsHashMapKey);

        List<ContentValues> eventValuesToBeInserted = new ArrayList<>();

        for (CalendarEvent event : recurrentEvents) {
            ContentValues eventValues = new ContentValues();
            eventValues.put(Events.CALENDAR_ID, calendarID);
            eventValues.put(Events.TITLE, event.title);
            eventValues.put(Events.DTSTART, getTimeMillisFromTimestampAndTimezone(event, event.start));
            // For a series, DURATION takes the place of DTEND; end minus start is passed in
            // seconds, so start 0 and end 3600 pass 3600.
            eventValues.put(Events.DURATION, TimeUtils.secondsToRfc2445Duration(event.end - event.start));
            eventValues.put(Events.ALL_DAY, event.allDay ? 1 : 0);
            eventValues.put(Events.DESCRIPTION, event.note);
            eventValues.put(Events.EVENT_LOCATION, event.location);
            eventValues.put(Events.EVENT_TIMEZONE, event.eventTimezone);
            eventValues.put(Events.RRULE, event.recurrence);
            // Use the current time as _sync_id, moved forward when needed so each series gets a distinct id
            lastGeneratedSyncId = Math.max(System.currentTimeMillis(), lastGeneratedSyncId + 1);
            // Example: two series in the same millisecond 5000 get 5000 and 5001.
            String generatedSyncId = lastGeneratedSyncId + "";
            eventValues.put(Events._SYNC_ID, generatedSyncId);

            // Inserted as a sync adapter under the local account type, since the provider accepts
            // _SYNC_ID only from sync adapters.
            Uri uri = uriAsSyncAdapter(Events.CONTENT_URI, accountName);
            Uri tempUri = deviceAdapter.getContext().getContentResolver().insert(uri, eventValues);

            // The new row's id is read back from the returned URI and becomes ORIGINAL_ID of the
            // matching exceptions.
            String id = getEventID(tempUri);
            // Every detached event is scanned for each series; a detached event whose parent id
            // matches no series in this batch is never written.
            for (CalendarEvent detachedEvent : detachedEvents) {
                if (detachedEvent.parentId().equals(event.id)) {
                    String RID = detachedEvent.RID();
                    eventValues = new ContentValues();
                    eventValues.put(Events.CALENDAR_ID, calendarID);
                    eventValues.put(Events.TITLE, detachedEvent.title);
                    eventValues.put(Events.DTSTART, getTimeMillisFromTimestampAndTimezone(detachedEvent, detachedEvent.start));
                    eventValues.put(Events.DTEND, getTimeMillisFromTimestampAndTimezone(detachedEvent, detachedEvent.end));
                    eventValues.put(Events.ALL_DAY, detachedEvent.allDay ? 1 : 0);
                    eventValues.put(Events.DESCRIPTION, detachedEvent.note);
                    eventValues.put(Events.EVENT_LOCATION, detachedEvent.location);
                    eventValues.put(Events.EVENT_TIMEZONE, detachedEvent.eventTimezone);
                    // ORIGINAL_ID, ORIGINAL_SYNC_ID and ORIGINAL_INSTANCE_TIME tie this row to the
                    // series instance it replaces.
                    eventValues.put(Events.ORIGINAL_ID, id);
                    eventValues.put(Events.ORIGINAL_SYNC_ID, generatedSyncId);
                    // RID is turned into seconds, then into milliseconds, the provider's unit.
                    eventValues.put(Events.ORIGINAL_INSTANCE_TIME, Double.valueOf(millisFromSeconds(generateOriginalInstanceTime(RID))));

                    eventValuesToBeInserted.add(eventValues);
                }
            }
        }
        // Exceptions go in as one batch, through the plain events URI, after every series row
        // exists.
        if(eventValuesToBeInserted.size() > 0)
            deviceAdapter.getContext().getContentResolver().bulkInsert(
                    Events.CONTENT_URI, eventValuesToBeInserted.toArray(new ContentValues[eventValuesToBeInserted.size()]));
    }

    private long secondsFromMillis(long time)
    {
        // Integer division drops the fraction toward zero, so 1999 ms gives 1 s and -1500 ms gives
        // -1 s.
        return time / 1000;
    }

    private long millisFromSeconds(long time)
    {
        // Sub-second parts lost in secondsFromMillis do not come back, so 1999 ms written back
        // becomes 1000 ms.
        return time * 1000;
    }

    /**
     * Marks the call as a sync adapter for the given account on the local account type; the
     * provider requires this to create calendars and to accept sync columns.
     */
    private Uri uriAsSyncAdapter(Uri uri, String accountName) {
        return uri.buildUpon()
                .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(android.provider.CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(android.provider.CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
    }

    /**
     * <p>Create local calendar with the given entry data</p>
     * @param entry A CalendarEntry object the local account calendar to be added.
     */
    @Override
    public void createCalendarEntry(CalendarEntry entry) throws CalendarException {
        // The account name serves as the calendar's name and owner account as well.
        String accountName = entry.getAndroidAccountName();
        String calendarName = entry.getTitle();
        ContentValues accountValues = new ContentValues();
        accountValues.put(Calendars.ACCOUNT_NAME, accountName);
        accountValues.put(Calendars.NAME, accountName);
        accountValues.put(Calendars.CALENDAR_DISPLAY_NAME, calendarName);
        accountValues.put(Calendars.VISIBLE, 1);
        accountValues.put(Calendars.IS_PRIMARY, 1);
        // 700 is the provider's owner access level, which also passes the contributor filter in
        // getCalendarEntries.
        accountValues.put(Calendars.CALENDAR_ACCESS_LEVEL, 700);
        accountValues.put(Calendars.SYNC_EVENTS, 1);
        accountValues.put(Calendars.OWNER_ACCOUNT, accountName);
        accountValues.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        Uri newCalendarUri = uriAsSyncAdapter(Calendars.CONTENT_URI, accountName);
        try {
            // The insert returns the new calendar's URI; its id is read back so that the events
            // can reference it.
            String newCalendarID = getCalendarID(deviceAdapter.getContext().getContentResolver().insert(newCalendarUri, accountValues));
            List<CalendarEvent> events = entry.getEvents();
            if(events.size() > 0) {
                // Plain events are saved first because that call also sorts out the series and
                // exceptions that the next call writes.
                HashMap<String, List<CalendarEvent>> eventsHashMap = processSaveOfNormalEvents(events, newCalendarID);
                processSaveOfRecurrentEvents(eventsHashMap, newCalendarID, accountName);
            }
        } catch (Exception e) {
            // Any failure, including a rejected insert or a bad RID, is logged and rethrown; rows
            // already inserted stay in place.
            logger.log(LogLevel.Debug, e.getMessage(), e);
            throw new CalendarException("Failed to add calendar", e);
        }
    }

    /**
     * <p>Get all of the local calendars for the user</p>
     * @return A list of CalendarEntry objects containing all local calendars on the device and their metadata and associated events.
     */
    @Override
    public List<CalendarEntry> getCalendarEntries() throws CalendarException
    {
        Cursor cursor = null;
        Uri uri = Calendars.CONTENT_URI;
        // A missing provider gives an empty list rather than an error.
        if (CursorTools.isMissingProvider(deviceAdapter.getContext().getContentResolver(), uri)) {
            return Collections.emptyList();
        }

        try {
            // Read-only calendars fall below the contributor level and are left out.
            String[] selectionArgs = {
                    "0", String.valueOf(Calendars.CAL_ACCESS_CONTRIBUTOR)
            };
            cursor = deviceAdapter.getContext().getContentResolver().query(uri, CALENDAR_COLS, "((" + Calendars.DELETED + " = ?) AND (" + Calendars.CALENDAR_ACCESS_LEVEL + " >= ?))", selectionArgs, null); //constraints: not marked deleted and must contribute information to the calendar
            if (cursor == null) return Collections.emptyList();

            List<CalendarEntry> calendarEntries = new ArrayList<CalendarEntry>(cursor.getCount());
            while (cursor.moveToNext()) {

                String id = CursorTools.getString(cursor, Calendars._ID);
                if (id == null || id.equals("-1"))
                {
                    continue; //skip this entry because it won't work for us
                }
                String name = CursorTools.getString(cursor, Calendars.CALENDAR_DISPLAY_NAME);
                String accountName = CursorTools.getString(cursor, Calendars.ACCOUNT_NAME);
                // Runs one event query per calendar; a permission failure there gives an empty
                // event list, not an error.
                List<CalendarEvent> calendarEvents = getCalendarEventsForCalendarID(id);

                calendarEntries.add(new CalendarEntry(id, name, accountName, calendarEvents));
            }
            return calendarEntries;
        } catch (SecurityException e) {
            // Unlike the event query, a denied calendar query is rethrown as CalendarException.
            throw new CalendarException("failed to get local calendars" , e);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public ItemsMetaData<CalendarEntry> getCalendarsMetaData() throws CalendarException {
        // Includes every event of each calendar; failures from getCalendarEntries pass through
        // unchanged.
        List<CalendarEntry> calendarEntries = getCalendarEntries();
        return new ItemsMetaData<CalendarEntry>(calendarEntries, CalendarEntry.class);
    }

    /**
     * Save the given events to an existing local calendar
     * @param localEntry the local calendar to save the events into
     * @param calendarEventsToBeSaved events to be saved
     * @throws CalendarException if saving fails
     */

    @Override
    public void updateCalendarEntry(CalendarEntry localEntry, List<CalendarEvent> calendarEventsToBeSaved) throws CalendarException
    {
        try {
            // Events are only added: existing rows in the calendar are neither matched nor
            // removed, and an empty list does nothing.
            if(calendarEventsToBeSaved.size() > 0) {
                String calendarID = localEntry.getId();
                // The account name is needed for the sync-adapter insert of recurring series.
                String accountName = localEntry.getAndroidAccountName();
                HashMap<String, List<CalendarEvent>> eventsHashMap = processSaveOfNormalEvents(calendarEventsToBeSaved, calendarID);
                processSaveOfRecurrentEvents(eventsHashMap, calendarID, accountName);
            }
        } catch (Exception e) {
            logger.log(LogLevel.Debug, e.getMessage(), e);
            throw new CalendarException("Failed to update calendar", e);
        }
    }
}
