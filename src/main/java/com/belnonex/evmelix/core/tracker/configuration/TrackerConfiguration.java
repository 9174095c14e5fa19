/*
 * Looks up tracking keys for pages and their events, answering with an Optional. The Optional is
 * absent when the page, or the event within it, has no entry.
 */
package com.belnonex.evmelix.core.tracker.configuration;

import com.belnonex.evmelix.core.optional.Optional;

import java.util.Map;

public final class TrackerConfiguration<Page, Event> {
    private final Map<Page, PageConfiguration<Event>> pages;

    public TrackerConfiguration(Map<Page, PageConfiguration<Event>> pages) {
        this.pages = pages;
    }

    public Optional<String> getPageKey(Page page) {
        PageConfiguration pageConfiguration = pages.get(page);
        return pageConfiguration != null ? Optional.of(pageConfiguration.key) : Optional.<String>absent();
    }

    public Optional<String> getEventKey(Page page, Event event) {
        PageConfiguration pageConfiguration = pages.get(page);
        // fromNullable makes an event missing from the page, or mapped to null, absent. An unknown
        // page is absent without consulting any events.
        return pageConfiguration != null ? Optional.fromNullable((String) pageConfiguration.events.get(event)) : Optional.<String>absent();
    }
}
