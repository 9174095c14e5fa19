/*
 * Turns user actions on the favorites screen into analytics calls on an EventTracker. Page views
 * and actions are both reported against a PINNED_FILES page, and that page's parameters are
 * rebuilt from the context on each call. Select-mode changes and swipe-to-refresh arrive as
 * listener callbacks, while file clicks, page views and toolbar clicks are passed in by
 * PagedFavoriteFilesView.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.OpenFileActionParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewEventTrackerContext;
import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;

public class FavoritesViewEventTracker implements SelectModeChangeListener, RefreshOnSwipeTracker{

    private Context context;
    private EventTracker<TrackingPage, TrackingEvent> eventTracker;
    /**
     * Queried when a callback fires, so onSelectModeChanged sees the mode after the change rather
     * than a stored copy.
     */
    private EntityViewEventTrackerContext entityViewEventTrackerContext;

    public FavoritesViewEventTracker(EntityViewEventTrackerContext entityViewEventTrackerContext,
                                     Context context,
                                     EventTracker<TrackingPage, TrackingEvent>  eventTracker) {
        this.context = context;
        this.entityViewEventTrackerContext = entityViewEventTrackerContext;
        this.eventTracker = eventTracker;
    }


    /**
     * Directories are skipped, so only opening a file records VIEW_FILE, with that file's
     * open-action parameters attached.
     */
    public void trackFileClickedEvent(FileInfo fileInfo) {
        if(!fileInfo.isDirectory()){
            trackEvent(new TrackingEvent.VIEW_FILE().withParams(new OpenFileActionParamsProvider(fileInfo)));
        }
    }

    public void trackPage() {
        eventTracker.trackPage(getTrackingPage());
    }

    private void trackEvent(TrackingEvent event){
        eventTracker.trackAction(getTrackingPage(), event);
    }

    /**
     * A new page object is made on every call, so its common parameters reflect the context at the
     * moment of tracking.
     */
    private TrackingPage getTrackingPage() {
        return new TrackingPage.PINNED_FILES().withParams(new CommonPageParamsProvider(context));
    }

    /**
     * Only six toolbar types are mapped and any other type records nothing; OPEN_WITH is the last
     * case, so it needs no break.
     */
    public void onToolbarItemClick(ToolbarItem toolbarItem) {
        switch (toolbarItem.getType()) {
            case REMOVE_FROM_FAVORITE:
                trackEvent(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY());
                break;
            case SELECT_ALL:
                trackEvent(new TrackingEvent.SELECT_ALL());
                break;
            case DESELECT_ALL:
                trackEvent(new TrackingEvent.DESELECT_ALL());
                break;
            case DOWNLOAD:
                trackEvent(new TrackingEvent.DOWNLOAD());
                break;
            case BURGER_MENU:
                trackEvent(new TrackingEvent.BURGER_MENU());
                break;
            case OPEN_WITH:
                trackEvent(new TrackingEvent.OPEN_WITH());
        }
    }

    /**
     * Reports CANCEL when select mode has just ended and SELECT_MODE when it has just started,
     * judged from the current state.
     */
    @Override
    public void onSelectModeChanged() {
        if(!entityViewEventTrackerContext.isSelectMode()){
            trackEvent(new TrackingEvent.CANCEL());
        } else {
            trackEvent(new TrackingEvent.SELECT_MODE());
        }
    }

    @Override
    public void trackOnSwipeToRefresh() {
        trackEvent(new TrackingEvent.SWIPE_TO_REFRESH());
    }
}
