/*
 * Fans each tracking call out to every registered tracker in the order the trackers were added.
 * Each operation, registration included, runs as a lambda passed to
 * TryCatchExceptionHandler.handle.
 */
package com.belnonex.evmelix.tracking.composite_tracker;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class EventTrackerComposite<Page, Event> implements EventTracker<Page, Event> {

    private final List<EventTracker<Page, Event>> trackers = new ArrayList<>();
    private final TryCatchExceptionHandler tryCatchExceptionHandler;

    public EventTrackerComposite(TryCatchExceptionHandler tryCatchExceptionHandler) {
        this.tryCatchExceptionHandler = tryCatchExceptionHandler;
    }

    public void addTracker(EventTracker<Page, Event> tracker) {
        tryCatchExceptionHandler.handle(() -> {
            // contains uses equals, so adding the same tracker twice leaves one entry, and that
            // tracker receives each call once.
            if (!trackers.contains(tracker)) {
                trackers.add(tracker);
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        tryCatchExceptionHandler.handle(() -> {
            for (EventTracker<Page, Event> tracker : trackers) {
                tracker.setEnabled(enabled);
            }
        });
    }

    @Override
    public void trackPage(Page page) {
        // Passing a null section makes the one-argument form behave like the two-argument one for
        // every tracker.
        trackPage(page, null);
    }

    @Override
    public void trackPage(Page page, String section) {
        tryCatchExceptionHandler.handle(() -> {
            // The whole loop is one lambda, so an exception from one tracker ends it and later
            // trackers miss that call.
            for (EventTracker<Page, Event> tracker : trackers) {
                tracker.trackPage(page, section);
            }
        });
    }

    @Override
    public void trackAction(Page page, Event event) {
        tryCatchExceptionHandler.handle(() -> {
            for (EventTracker<Page, Event> tracker : trackers) {
                tracker.trackAction(page, event);
            }
        });
    }

}
