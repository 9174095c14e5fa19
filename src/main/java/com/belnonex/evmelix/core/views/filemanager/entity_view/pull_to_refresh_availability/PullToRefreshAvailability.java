package com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability;

/**
 * Whether pull to refresh is offered in the default mode and in select mode.
 */
public interface PullToRefreshAvailability {
    boolean availableInDefaultMode();

    boolean availableInSelectMode();
}
