/*
 * Records page views, optionally tagged, and actions on a page; tracking can be switched on or
 * off.
 */
package com.belnonex.evmelix.tracking.interfaces;

public interface EventTracker<Page, Event> {

    void trackPage(Page page);
    void trackPage(Page page, String tag);

    void trackAction(Page page, Event event);

    void setEnabled(boolean enabled);

}
