/*
 * Reports search-screen user actions and page views to an injected EventTracker, filing each one
 * under either the search view page or the search result page. Every call builds a new
 * TrackingPage carrying a CommonPageParamsProvider made from the stored Context, so no page object
 * is shared between events. The public methods turn UI actions into TrackingEvent instances, and
 * the two private helpers choose the page; toolbar clicks go through a switch on the item type.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.OpenFileActionParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;

import javax.inject.Inject;

public class SearchFileViewEventTracker {
    /**
     * Receives every page view and action; generic over the page and event types used here.
     */
    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    /**
     * Used only to build the common page parameters each time a page object is created.
     */
    private final Context context;

    @Inject
    public SearchFileViewEventTracker(EventTracker<TrackingPage, TrackingEvent> eventTracker, Context context) {
        this.eventTracker = eventTracker;
        this.context = context;
    }
    
    /**
     * A null file throws here; a directory click records nothing, and a file click sends VIEW_FILE
     * on the search view page with parameters taken from that file.
     */
    public void trackFileClickedEvent(FileInfo file) {
        if(!file.isDirectory()){
            trackEventOnSearchViewPage(new TrackingEvent.VIEW_FILE().withParams(new OpenFileActionParamsProvider(file)));
        }
    }
    
    /**
     * Selection is recorded against the result page, while cancel and query submit go to the
     * search view page.
     */
    public void trackFileSelectedEvent() {
        trackEventOnResultPage(new TrackingEvent.SELECT());
    }

    public void trackCancelClickedAction() {
        trackEventOnSearchViewPage(new TrackingEvent.CANCEL());
    }

    public void trackOnSearchQuerySubmit() {
        trackEventOnSearchViewPage(new TrackingEvent.SEARCH());
    }

    /**
     * Each listed toolbar type maps to one event on the result page, e.g. FAVORITE becomes
     * AVAILABLE_OFFLINE and REMOVE_FROM_FAVORITE becomes DELETE_OFFLINE_AVAILABILITY. Any type
     * without a case falls to default and records nothing, so a new toolbar type needs its own
     * case to be reported.
     */
    public void onToolbarItemClick(ToolbarItem toolbarItem) {
        switch (toolbarItem.getType()) {
            case DOWNLOAD:
                trackEventOnResultPage(new TrackingEvent.DOWNLOAD());
                break;
            case SOCIAL_SHARE:
                trackEventOnResultPage(new TrackingEvent.ADD_SHARE());
                break;
            case OPEN_WITH:
                trackEventOnResultPage(new TrackingEvent.OPEN_WITH());
                break;
            case FAVORITE:
                trackEventOnResultPage(new TrackingEvent.AVAILABLE_OFFLINE());
                break;
            case REMOVE_FROM_FAVORITE:
                trackEventOnResultPage(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY());
                break;
            case DELETE:
                trackEventOnResultPage(new TrackingEvent.DELETE());
                break;
            case MOVE:
                trackEventOnResultPage(new TrackingEvent.MOVE());
                break;
            case RENAME:
                trackEventOnResultPage(new TrackingEvent.RENAME());
                break;
            case COPY:
                trackEventOnResultPage(new TrackingEvent.COPY());
                break;
            case INFO:
                trackEventOnResultPage(new TrackingEvent.INFORMATION());
                break;
            case SELECT_ALL:
                trackEventOnResultPage(new TrackingEvent.SELECT_ALL());
                break;
            case DESELECT_ALL:
                trackEventOnResultPage(new TrackingEvent.DESELECT_ALL());
                break;
            default:
                break;
        }
    }
    
    /**
     * Records a page view through trackPage rather than an action through trackAction.
     */
    public void trackSearchViewPage() {
        eventTracker.trackPage(getSearchViewTrackingPage());
    }
    
    private void trackEventOnResultPage(TrackingEvent event) {
        eventTracker.trackAction(getSearchResultTrackingPage(), event);
    }

    private void trackEventOnSearchViewPage(TrackingEvent event) {
        eventTracker.trackAction(getSearchViewTrackingPage(), event);
    }

    /**
     * Builds a new page on each call, so the parameters reflect the context at the moment of
     * tracking.
     */
    private TrackingPage getSearchViewTrackingPage() {
        return new TrackingPage.SEARCH().withParams(new CommonPageParamsProvider(context));
    }

    private TrackingPage getSearchResultTrackingPage() {
        return new TrackingPage.SEARCH_RESULT().withParams(new CommonPageParamsProvider(context));
    }
}
