/*
 * Pairs a page's tracking key with the map from that page's events to their keys.
 */
package com.belnonex.evmelix.core.tracker.configuration;

import java.util.Map;

public class PageConfiguration<Event> {
    public final String key;
    public final Map<Event, String> events;

    public PageConfiguration(String key, Map<Event, String> events) {
        this.key = key;
        this.events = events;
    }
}
