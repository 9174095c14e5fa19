/*
 * Gives fixed answers for pull to refresh through one shared instance.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability;

/**
 * Pull to refresh in the default mode only.
 */
public class DefaultPullToRefreshAvailability implements PullToRefreshAvailability {
    public static final DefaultPullToRefreshAvailability INSTANCE = new DefaultPullToRefreshAvailability();

    private DefaultPullToRefreshAvailability() {
    }

    @Override
    public boolean availableInDefaultMode() {
        return true;
    }

    @Override
    public boolean availableInSelectMode() {
        // Returns false, so pull to refresh stays off while items are being selected.
        return false;
    }
}
