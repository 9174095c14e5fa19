/*
 * Holds one calendar event and defines value equality over its content, used to match events
 * against each other. An id containing "/RID=" marks a detached instance of a recurring event:
 * parentId and RID split the id at that marker. Equality compares the RID part but not the rest of
 * the id. Null and empty strings count as equal, and hashCode mirrors equals by hashing null as
 * the empty string and skipping end for all-day events.
 */
package de.belnonex.backupsdk.Backup.Models.Calendar;

import java.util.regex.Pattern;

public class CalendarEvent {
    public String id;
    public String title;
    public long start;
    public long end;
    public boolean allDay;
    public String recurrence;
    public String note;
    public String location;
    public String eventTimezone;

    public CalendarEvent(String id, String title, long start, long end, boolean allDay, String recurrence, String note, String location, String eventTimezone) {
        this.id = id;
        this.title = title;
        this.start = start;
        this.end = end;
        this.allDay = allDay;
        this.recurrence = recurrence;
        this.note = note;
        this.location = location;
        this.eventTimezone = eventTimezone;
    }

    // Detached events carry "/RID=" in their id; the part after it is returned
    public String RID() {
        if (isDetached()) {
            String[] split = id.split(Pattern.quote("/RID="));
            // For example, "abc/RID=7" gives "7"; if the marker appears more than once, the last
            // piece is taken.
            return split[split.length -1];
        }
        return null;
    }

    // null and empty strings are treated as equal
    private boolean equalsWithNullAndEmptyCheck(String left, String right) {
        if (left == null) {
            return right == null || right.isEmpty();
        } else if (right == null) {
            return left.isEmpty();
        } else {
            return left.equals(right);
        }
    }

    private boolean isSameEventTime(CalendarEvent other) {
        // All-day events compare start only, so two all-day events with different end values still
        // match, while an all-day event never matches a timed one.
        if (allDay) {
            return other.allDay && start == other.start;
        }

        return !other.allDay && start == other.start && end == other.end;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CalendarEvent)) {
            return false;
        }

        CalendarEvent other = (CalendarEvent) obj;
        // Events with different ids but the same content are equal, apart from the RID part of
        // detached ids.
        return equalsWithNullAndEmptyCheck(this.title, other.title) &&
                isSameEventTime(other) &&
                equalsWithNullAndEmptyCheck(this.recurrence, other.recurrence) &&
                equalsWithNullAndEmptyCheck(this.RID(), other.RID()) &&
                equalsWithNullAndEmptyCheck(this.note, other.note) &&
                equalsWithNullAndEmptyCheck(this.location, other.location) &&
                equalsWithNullAndEmptyCheck(this.eventTimezone, other.eventTimezone);
    }

    @Override
    public int hashCode() {
        int result = emptyIfNull(title).hashCode();
        result = 31 * result + (allDay ? 1 : 0);
        // Folds the 64-bit start into 32 bits by XOR-ing its high and low halves.
        result = 31 * result + (int) (start ^ (start >>> 32));
        // end is hashed only for timed events, because isSameEventTime ignores it for all-day
        // ones.
        if (!allDay) {
            result = 31 * result + (int) (end ^ (end >>> 32));
        }
        result = 31 * result + emptyIfNull(recurrence).hashCode();
        result = 31 * result + emptyIfNull(RID()).hashCode();
        result = 31 * result + emptyIfNull(note).hashCode();
        result = 31 * result + emptyIfNull(location).hashCode();
        result = 31 * result + emptyIfNull(eventTimezone).hashCode();
        return result;
    }

    // null and empty strings hash the same
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public boolean isDetached() {
        // id must not be null, or this throws NullPointerException; RID, parentId, equals and
        // hashCode all go through here.
        return this.id.contains("/RID=");
    }
    
    public String parentId() {
        if (isDetached()) {
            // The text before the first marker, for example "abc" for "abc/RID=7"; CalendarEntry
            // matches it against a recurring event's id.
            return id.split(Pattern.quote("/RID="))[0];
        }
        return null;
    }
}
