/*
 * Turns pull-to-refresh off for search results: both methods always return false, in default mode
 * and in select mode.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.PullToRefreshAvailability;

public class SearchPullToRefreshAvailability implements PullToRefreshAvailability {

    @Override
    public boolean availableInDefaultMode() {
        return false;
    }

    @Override
    public boolean availableInSelectMode() {
        return false;
    }
}
