/*
 * Models one calendar for backup and restore as a title, an account name and a list of events,
 * compared by content rather than identity. Equality checks the title, treating null and empty
 * alike, and compares the events as an unordered collection. To do that it splits the events into
 * plain, recurring and detached instances and pairs each detached instance with its recurring
 * parent by id. The id and account name play no part in equality, and hashCode uses only the title
 * and the event count, so equal entries hash alike. The getters substitute defaults for a missing
 * account name, title or event list.
 */
package de.belnonex.backupsdk.Backup.Models.Calendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CalendarEntry {
    /**
     * Returned by getAndroidAccountName when no account name was given.
     */
    public static final String DEFAULT_ANDROID_ACCOUNT_NAME = "Restore";
    /**
     * Returned by getTitle when the title is null or the same as the account name.
     */
    public static final String DEFAULT_TITLE = "Restore";

    private final String id;
    private final String title;
    private final String androidAccountName;
    private final List<CalendarEvent> events;

    public CalendarEntry(String title,
                         String androidAccountName,
                         List<CalendarEvent> events) {
        // Entries built without an id get the empty string; equality never looks at the id.
        this("", title, androidAccountName, events);
    }

    public CalendarEntry(String id, String title, String androidAccountName, List<CalendarEvent> events) {
        this.id = id;
        this.title = title;
        this.androidAccountName = androidAccountName;
        this.events = events;
    }

    /**
     * Treats null and the empty string as the same title, so an entry without a title equals one
     * whose title is empty.
     */
    private boolean equalsWithNullAndEmptyCheck(String left, String right) {
        if (left == null) {
            return right == null || right.isEmpty();
        } else if (right == null) {
            return left.isEmpty();
        } else {
            return left.equals(right);
        }
    }

    /**
     * Compares two event lists as multisets in three groups: an event with a non-empty recurrence
     * is recurring, one whose id holds "/RID=" is a detached instance, and any other is plain. Two
     * null lists are equal, but null against any list is not, even an empty one.
     */
    private boolean eventsEqual(List<CalendarEvent> leftEvents, List<CalendarEvent> rightEvents) {
        if (leftEvents == null) {
            return rightEvents == null;
        } else if (rightEvents == null) {
            return false;
        }

        // A size mismatch fails fast, before any grouping work.
        if (leftEvents.size() != rightEvents.size()) {
            return false;
        }

        List<CalendarEvent> leftNormalEvents = new ArrayList<>();
        List<CalendarEvent> leftRepeatedEvents = new ArrayList<>();
        List<CalendarEvent> leftDetachedEvents = new ArrayList<>();

        List<CalendarEvent> rightNormalEvents = new ArrayList<>();
        List<CalendarEvent> rightRepeatedEvents = new ArrayList<>();
        List<CalendarEvent> rightDetachedEvents = new ArrayList<>();

        for (CalendarEvent leftEvent : leftEvents) {
            // Recurrence is tested first, so a detached id that also carries a recurrence rule is
            // grouped as recurring.
            if (leftEvent.recurrence != null && !leftEvent.recurrence.isEmpty()) {
                leftRepeatedEvents.add(leftEvent);
            } else if (leftEvent.isDetached()) {
                leftDetachedEvents.add(leftEvent);
            } else {
                leftNormalEvents.add(leftEvent);
            }
        }
        for (CalendarEvent rightEvent : rightEvents) {
            if (rightEvent.recurrence != null && !rightEvent.recurrence.isEmpty()) {
                rightRepeatedEvents.add(rightEvent);
            } else if (rightEvent.isDetached()) {
                rightDetachedEvents.add(rightEvent);
            } else {
                rightNormalEvents.add(rightEvent);
            }
        }

        // Each group must have the same count on both sides. For example, 2 plain, 1 recurring and
        // 1 detached on the left against 3 plain and 1 recurring on the right fails here.
        if (leftNormalEvents.size() != rightNormalEvents.size() ||
                leftRepeatedEvents.size() != rightRepeatedEvents.size() ||
                leftDetachedEvents.size() != rightDetachedEvents.size()) {
            return false;
        }


        // First make sure normal events match
        for (CalendarEvent event : leftNormalEvents) {
            // remove deletes one equal element per call, so duplicates must appear equally often:
            // left [A, A] against right [A, B] fails at the second A.
            if (!rightNormalEvents.remove(event)) {
                return false;
            }
        }

        // Then handle repeated events with their detached instances
        List<HashMap<CalendarEvent, List<CalendarEvent>>> leftRepeatedEventsWithDetached = new ArrayList<>();
        List<HashMap<CalendarEvent, List<CalendarEvent>>> rightRepeatedEventsWithDetached = new ArrayList<>();
        for (CalendarEvent leftEvent : leftRepeatedEvents) {
            List<CalendarEvent> detachedEvents = new ArrayList<>();
            // A detached instance belongs to this recurring event when the part of its id before
            // "/RID=" equals the event's id; for example, "abc/RID=5" belongs to the event with id
            // "abc".
            String id = leftEvent.id;
            for (CalendarEvent leftDetachedEvent : leftDetachedEvents) {
                if (leftDetachedEvent.parentId().equals(id)) {
                    detachedEvents.add(leftDetachedEvent);
                }
            }

            // Claimed instances are removed so that only instances without a recurring parent on
            // this side remain afterwards.
            leftDetachedEvents.removeAll(detachedEvents);

            // Each recurring event goes into a one-entry map keyed by the event, pairing it with
            // its own detached instances.
            HashMap<CalendarEvent, List<CalendarEvent>> keyValue = new HashMap<>();
            keyValue.put(leftEvent, detachedEvents);
            leftRepeatedEventsWithDetached.add(keyValue);
        }
        for (CalendarEvent rightEvent : rightRepeatedEvents) {
            List<CalendarEvent> detachedEvents = new ArrayList<>();
            String id = rightEvent.id;
            for (CalendarEvent rightDetachedEvent : rightDetachedEvents) {
                if (rightDetachedEvent.parentId().equals(id)) {
                    detachedEvents.add(rightDetachedEvent);
                }
            }

            rightDetachedEvents.removeAll(detachedEvents);

            HashMap<CalendarEvent, List<CalendarEvent>> keyValue = new HashMap<>();
            keyValue.put(rightEvent, detachedEvents);
            rightRepeatedEventsWithDetached.add(keyValue);
        }
        

        // Check leftover detached events
        if (leftDetachedEvents.size() != rightDetachedEvents.size()) {
            return false;
        }

        for (CalendarEvent leftDetachedEvent : leftDetachedEvents) {
            if (!rightDetachedEvents.contains(leftDetachedEvent)) {
                return false;
            }
        }
        
        if (leftRepeatedEventsWithDetached.size() != rightRepeatedEventsWithDetached.size()) {
            return false;
        }

        // Each left recurring event is looked up among the right recurring events with
        // CalendarEvent.equals, which ignores ids. Both instance lists must then have the same
        // size, and the right list must contain every left instance.
        for (HashMap<CalendarEvent, List<CalendarEvent>> leftKeyValue : leftRepeatedEventsWithDetached) {
            for (CalendarEvent leftRepeatedEvent : leftKeyValue.keySet()) {
                List<CalendarEvent> leftDetachedValues = leftKeyValue.get(leftRepeatedEvent);
                
                List<CalendarEvent> rightDetachedValues = null;
                for (HashMap<CalendarEvent, List<CalendarEvent>> rightKeyValue : rightRepeatedEventsWithDetached) {
                    for (CalendarEvent rightRepeatedEvent : rightKeyValue.keySet()) {
                        if (rightRepeatedEvent.equals(leftRepeatedEvent)) {
                            rightDetachedValues = rightKeyValue.get(rightRepeatedEvent);
                            break;
                        }
                    }    
                }

                // Not matching
                if (rightDetachedValues == null) {
                    return false;
                }

                if (leftDetachedValues.size() != rightDetachedValues.size()) {
                    return false;
                }

                for (CalendarEvent leftDetachedEvent : leftDetachedValues) {
                    if (!rightDetachedValues.contains(leftDetachedEvent)) {
                        return false;
                    }
                } 
            }
        }

        // Reached only when the plain, orphan-detached and recurring groups all matched.
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Only title and events decide equality; id and account name are ignored.
        if (!(obj instanceof CalendarEntry)) {
            return false;
        }

        CalendarEntry other = (CalendarEntry) obj;
        return equalsWithNullAndEmptyCheck(this.title, other.title) &&
                eventsEqual(this.events, other.events);
    }

    @Override
    public int hashCode() {
        // Only the title and the number of events, so entries that are equal hash alike
        int result = title == null ? 0 : title.hashCode();
        // Using the event count rather than the events' contents keeps the hash independent of
        // event order. For example, title "Work" with 3 events hashes to 31 * "Work".hashCode() +
        // 3.
        return 31 * result + (events == null ? 0 : events.size());
    }

    public String getAndroidAccountName() {
        // Falls back only on null; an empty account name is returned as it is.
        return androidAccountName == null ? DEFAULT_ANDROID_ACCOUNT_NAME : androidAccountName;
    }

    public List<CalendarEvent> getEvents() {
        // Never returns null, so callers can iterate directly; the stored list itself is returned,
        // and the fallback is the immutable empty list.
        return events == null ? Collections.emptyList() : events;
    }
    
    public String getId() {
        // The empty string for entries built with the three-argument constructor.
        return id;
    }

    public String getTitle() {
        // A missing title or one equal to the account name falls back to the default
        if (title == null ||
                title.equals(androidAccountName)) {
            return DEFAULT_TITLE;
        }

        return title;
    }
}
