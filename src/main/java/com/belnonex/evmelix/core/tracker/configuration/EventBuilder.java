/*
 * Collects event-to-key pairs through chained calls, and adding the same event again replaces its
 * key.
 */
package com.belnonex.evmelix.core.tracker.configuration;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder<Event> {
    private final Map<Event, String> events = new HashMap<>();

    public EventBuilder<Event> event(Event event, String key) {
        events.put(event, key);
        return this;
    }

    /**
     * Hands back the builder's own map rather than a copy.
     */
    public Map<Event, String> build() {
        return events;
    }
}
