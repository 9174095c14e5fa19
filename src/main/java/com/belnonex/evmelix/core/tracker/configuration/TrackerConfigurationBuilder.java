/*
 * Builds a TrackerConfiguration by registering each page with its key and the event map produced
 * by an EventBuilder.
 */
package com.belnonex.evmelix.core.tracker.configuration;

import java.util.HashMap;
import java.util.Map;

public class TrackerConfigurationBuilder<Page, Event> {
    private final Map<Page, PageConfiguration<Event>> pages = new HashMap<>();

    public TrackerConfigurationBuilder<Page, Event> page(Page page, String key, EventBuilder<Event> eventBuilder) {
        // The event builder is built right away, and a repeated page replaces its earlier entry.
        pages.put(page, new PageConfiguration<>(key, eventBuilder.build()));
        return this;
    }

    public TrackerConfiguration<Page, Event> build() {
        return new TrackerConfiguration<>(pages);
    }
}
