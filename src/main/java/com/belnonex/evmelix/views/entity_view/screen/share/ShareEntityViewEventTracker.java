/*
 * Reports share-screen user actions to an injected EventTracker. Each action is filed under a
 * SHARE_LINKS page whose parameters combine common context data with sorting preferences. The
 * class listens for select-mode changes and swipe-to-refresh, and offers calls for opening a file,
 * tapping toolbar items and viewing the page. Its two dependencies are field-injected from
 * AppComponent inside the constructor, before any tracking call can run.
 */
package com.belnonex.evmelix.views.entity_view.screen.share;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;
import app.di2.AppComponent;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.OpenFileActionParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CompositePageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.SortingPageParamsProvider;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewEventTrackerContext;
import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;

import javax.inject.Inject;

public class ShareEntityViewEventTracker implements SelectModeChangeListener, RefreshOnSwipeTracker {

    /**
     * Field injection needs fields that are package-visible and not final, because the members
     * injector assigns them directly.
     */
    @Inject
    EventTracker<TrackingPage, TrackingEvent> eventTracker;
    @Inject
    PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider;

    private final EntityViewEventTrackerContext entityViewEventTrackerContext;
    private final Context context;

    ShareEntityViewEventTracker(Context context, EntityViewEventTrackerContext entityViewEventTrackerContext) {
        // Injection runs first, so eventTracker and the preference provider are set before the
        // object is handed out.
        AppComponent.from(context).inject(this);
        this.context = context;
        this.entityViewEventTrackerContext = entityViewEventTrackerContext;
    }

    @Override
    public void onSelectModeChanged() {
        // Leaving select mode is tracked as SHARE_CANCEL, and being in it as SELECT_MODE.
        if (!entityViewEventTrackerContext.isSelectMode()) {
            trackEvent(new TrackingEvent.SHARE_CANCEL());
        } else {
            trackEvent(new TrackingEvent.SELECT_MODE());
        }
    }

    public void trackOpenFile(FileInfo fileInfo) {
        trackEvent(new TrackingEvent.VIEW_FILE().withParams(new OpenFileActionParamsProvider(fileInfo)));
    }

    public void trackToolbarItemClick(ToolbarItem item) {
        // Toolbar types not listed here produce no event.
        switch (item.getType()) {
            case SOCIAL_SHARE:
                trackEvent(new TrackingEvent.EDIT_SHARE());
                break;
            case MORE:
                trackEvent(new TrackingEvent.SHARE_MORE());
                break;
            case BURGER_MENU:
                trackEvent(new TrackingEvent.BURGER_MENU());
                break;
            case SELECT_ALL:
                trackEvent(new TrackingEvent.SELECT_ALL());
                break;
            case DESELECT_ALL:
                trackEvent(new TrackingEvent.DESELECT_ALL());
                break;
            case DELETE:
                trackEvent(new TrackingEvent.DELETE());
                break;
        }
    }

    public void trackPage() {
        eventTracker.trackPage(getTrackingPage());
    }

    private void trackEvent(TrackingEvent trackingEvent) {
        eventTracker.trackAction(getTrackingPage(), trackingEvent);
    }

    /**
     * A new page object and provider chain are built for every event and every page view.
     */
    private TrackingPage getTrackingPage() {
        return new TrackingPage.SHARE_LINKS()
                .withParams(new CompositePageParamsProvider()
                        .addProvider(new CommonPageParamsProvider(context))
                        .addProvider(new SortingPageParamsProvider(preferenceEntityViewDisplayParamsProvider)));
    }

    @Override
    public void trackOnSwipeToRefresh() {
        trackEvent(new TrackingEvent.SWIPE_TO_REFRESH());
    }
}
