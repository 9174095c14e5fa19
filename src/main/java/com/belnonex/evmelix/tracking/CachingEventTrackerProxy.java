/*
 * Holds back page and action tracking until the data-protection preference reports it has been
 * handled, then forwards calls to the composite tracker. While that preference is false, calls are
 * stored in a queue as a page plus an optional event. The listener registered in the constructor
 * replays the queue through this proxy's own track methods when the flag turns true, and empties
 * the queue after every notification. setEnabled is never queued.
 */
package com.belnonex.evmelix.tracking;

import androidx.core.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.composite_tracker.EventTrackerComposite;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class CachingEventTrackerProxy<Page, Event> implements EventTracker<Page, Event> {

    private final EventTrackerComposite<Page, Event> eventTrackerComposite;
    private final PreferenceSettingsManager preferenceSettingsManager;

    /**
     * An empty Optional marks a page view and a present one an action. No section is stored, so
     * queued pages replay with a null section.
     */
    private List<Pair<Page, Optional<Event>>> eventsQueue = new ArrayList<>();

    public CachingEventTrackerProxy(EventTrackerComposite<Page, Event> eventTrackerComposite, PreferenceSettingsManager preferenceSettingsManager) {
        this.eventTrackerComposite = eventTrackerComposite;
        this.preferenceSettingsManager = preferenceSettingsManager;

        preferenceSettingsManager.addListener(dataProtectionHasBeenProceed -> {
            if (dataProtectionHasBeenProceed) {
                trackFromQueue();
            }
            // This also runs when the flag is false, so events queued before a refusal are dropped
            // rather than kept for later.
            cleanQueue();
        });
    }

    private void cleanQueue() {
        eventsQueue = new ArrayList<>();
    }

    @Override
    public void setEnabled(boolean enabled) {
        eventTrackerComposite.setEnabled(enabled);
    }

    @Override
    public void trackPage(Page page) {
        trackPage(page, null);
    }

    @Override
    public void trackPage(Page page, String section) {
        if (preferenceSettingsManager.dataProtectionHasBeenProceed()) {
            eventTrackerComposite.trackPage(page, section);
        } else {
            eventsQueue.add(new Pair<>(page, Optional.empty()));
        }
    }

    @Override
    public void trackAction(Page page, Event event) {
        if (preferenceSettingsManager.dataProtectionHasBeenProceed()) {
            eventTrackerComposite.trackAction(page, event);
        } else {
            eventsQueue.add(new Pair<>(page, Optional.of(event)));
        }
    }

    /**
     * Replays through trackPage and trackAction, which check the preference again, so items reach
     * the composite in queue order only while the flag reads true.
     */
    private void trackFromQueue() {
        Stream.of(eventsQueue).forEach(queueItem -> {
            Page page = queueItem.first;
            Optional<Event> maybeEvent = queueItem.second;
            if (maybeEvent.isPresent()) {
                trackAction(page, maybeEvent.get());
            } else {
                trackPage(page);
            }
        });
    }
}
