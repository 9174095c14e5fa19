package app.backup.calendar;

import de.belnonex.backupsdk.Backup.Exceptions.CalendarException;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEvent;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Repositories.Calendar.ICalendarRepository;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Restoring only creates calendars and passes events to add. Nothing here removes a local calendar
 * or event.
 */
public class CalendarBackupSync implements CalendarRestorer {

    private final ICalendarRepository repository;

    public CalendarBackupSync(ICalendarRepository repository){
        this.repository = repository;
    }

    @Override
    public ItemsMetaData getMetaData() throws CalendarException {
        return repository.getCalendarsMetaData();
    }

    @Override
    public void restore(ItemsMetaData metaData) throws CalendarException {

        // Backup entries are first merged by title and account, so duplicates in the backup map to
        // one local calendar. Entries without events are dropped and never created.
        List<CalendarEntry> remoteCalendars = groupEventsByEntry(metaData);    //calendars from the backup
        List<CalendarEntry> localCalendars = repository.getCalendarEntries();     //calendars on the local device

        for (CalendarEntry entry: remoteCalendars) {
            // Matching uses account name and title, not an id; the first local match wins.
            CalendarEntry existingEntry = findMatchingEntry(localCalendars, entry);

            if (existingEntry == null) { //Calendar does not exist on local device, so create new Calendar
                repository.createCalendarEntry(entry);
            }
            else { //Local Calendar already exists on local device check if anything has changed
                // List equality depends on order. The same events in another order still reach
                // updateEvents, which then finds nothing to add.
                if (!(existingEntry.getEvents().equals(entry.getEvents())))
                    updateEvents(existingEntry, entry.getEvents()); //if Calendar has different events, update device accordingly
            }
        }
    }

    /**
     *
     * @param localEntries local Calendar Entries object list
     * @param entry entry that is to be updated
     * @return local CalendarEntry with the same account and title, or null
     */
    private CalendarEntry findMatchingEntry(List<CalendarEntry> localEntries, CalendarEntry entry){
        for (CalendarEntry ce : localEntries) {
            // Local entries must have a non-null account name and title, or this throws.
            boolean sameAccount = ce.getAndroidAccountName().equals(entry.getAndroidAccountName());
            boolean sameTitle = ce.getTitle().equals(entry.getTitle());

            if (sameAccount && sameTitle)
                return ce;
        }

        return null;
    }

    /**
     * Merges the events of all calendar entries that share title and account into one entry.
     * @param metaData ItemsMetaData of the backup containing all the events
     * @return list of CalendarEntries that have events
     */
    private List<CalendarEntry> groupEventsByEntry(ItemsMetaData<CalendarEntry> metaData) {
        List<CalendarEntry> backupEvents = new ArrayList<>();

        // Keys rely on Pair equality. The resulting list follows HashMap iteration order, not
        // backup order.
        Map<Pair<String, String>, List<CalendarEvent>> grouped = new HashMap<>();
        for (CalendarEntry entry : metaData.items) {
            if (!entry.getEvents().isEmpty()) {
                String title = entry.getTitle();
                String id = entry.getAndroidAccountName();
                //create search key
                Pair<String, String> key = new Pair<>(title, id);
                //check if calendar already exists in map
                List<CalendarEvent> existing = grouped.get(key);
                //if so, add the events and if not, create new pair
                if (existing != null) {
                    // Events repeated across merged entries are kept; duplicates are only filtered
                    // when updating an existing local calendar.
                    existing.addAll(entry.getEvents());
                } else {
                    // Copied so the later addAll never changes the backup entry's own list.
                    grouped.put(key, new ArrayList<>(entry.getEvents()));
                }
            }
        }
        for (Map.Entry<Pair<String, String>, List<CalendarEvent>> entry : grouped.entrySet()) {
            // The key holds title first and account second, matching the constructor's argument
            // order.
            backupEvents.add(new CalendarEntry(entry.getKey().first, entry.getKey().second, entry.getValue()));
        }

        return backupEvents;
    }

    /**
     * Updates the entries on the local device while making sure that no duplicates are added.
     * @param localCalendarEntry CalendarEntry on the device whose list of {@link CalendarEvent}s is updated
     * @param remoteEvents List of {@link CalendarEvent}s that is compared with the events of the local entry
     */
    private void updateEvents(CalendarEntry localCalendarEntry, List<CalendarEvent> remoteEvents) throws CalendarException {
        List<CalendarEvent> toBeAdded = new ArrayList<>();

        for(CalendarEvent event : remoteEvents) {
            // Each check scans the whole local list and the events already queued. A remote event
            // missing locally and listed twice is added once.
            if (!localCalendarEntry.getEvents().contains(event) && !toBeAdded.contains(event)) {
                toBeAdded.add(event);
            }
        }
        // Called even when toBeAdded is empty.
        repository.updateCalendarEntry(localCalendarEntry, toBeAdded);
    }
}
