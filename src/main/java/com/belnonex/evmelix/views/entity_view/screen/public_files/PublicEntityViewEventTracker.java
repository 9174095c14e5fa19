/*
 * Records analytics for the public files list. Toolbar clicks, file opens, uploads and
 * swipe-to-refresh become TrackingEvent actions, and page views are reported as well. Every report
 * is tied to a PUBLIC_LIST page that is rebuilt on each call from common, sorting and view-type
 * parameter providers, so no page object is kept between events. The context and
 * display-preference provider set in the constructor are read only when that page is built.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.OpenFileActionParamsProvider;
import com.belnonex.evmelix.tracking.param.action.UploadFileActionParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CompositePageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.SortingPageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.ViewTypePageParamsProvider;
import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements RefreshOnSwipeTracker, so it can be handed to code that only knows that interface.
 */
public class PublicEntityViewEventTracker implements RefreshOnSwipeTracker {
    private final Context context;
    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    private final PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider;

    @Inject
    public PublicEntityViewEventTracker(Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker, PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider) {
        this.context = context;
        this.eventTracker = eventTracker;
        this.preferenceEntityViewDisplayParamsProvider = preferenceEntityViewDisplayParamsProvider;
    }

    /**
     * Maps the item's type to one event and sends it. Several events are named differently from
     * their item types: FAVORITE is reported as AVAILABLE_OFFLINE, REMOVE_FROM_FAVORITE as
     * DELETE_OFFLINE_AVAILABILITY and SOCIAL_SHARE as CREATE_SHARE_LINK. Types without a case
     * reach default and send nothing, so a new toolbar type is silent until it gets a case. A null
     * item, or a null type, throws NullPointerException, because the switch is over an enum.
     */
    public void trackToolbarItemClick(ToolbarItem item) {
        switch (item.getType()) {
            case NEW_FOLDER:
                trackEvent(new TrackingEvent.NEW_FOLDER());
                return;
            case NEW_ENCRYPTED_FOLDER:
                trackEvent(new TrackingEvent.NEW_ENCRYPTED_FOLDER());
                return;
            case UPLOAD:
                trackEvent(new TrackingEvent.UPLOAD());
                return;
            case DOWNLOAD_FOLDER:
                trackEvent(new TrackingEvent.DOWNLOAD_FOLDER());
                return;
            case CAMERA:
                trackEvent(new TrackingEvent.OPEN_CAMERA());
                return;
            case GRID_VIEW:
                trackEvent(new TrackingEvent.GRID_MODE());
                return;
            case LIST_VIEW:
                trackEvent(new TrackingEvent.LIST_MODE());
                return;
            case SELECT_MODE:
                trackEvent(new TrackingEvent.SELECT_MODE());
                return;
            case FAB_CANCEL:
                trackEvent(new TrackingEvent.CANCEL());
                return;
            case DELETE:
                trackEvent(new TrackingEvent.DELETE());
                return;
            case MOVE:
                trackEvent(new TrackingEvent.MOVE());
                return;
            case COPY:
                trackEvent(new TrackingEvent.COPY());
                return;
            case RENAME:
                trackEvent(new TrackingEvent.RENAME());
                return;
            case FAVORITE:
                trackEvent(new TrackingEvent.AVAILABLE_OFFLINE());
                return;
            case REMOVE_FROM_FAVORITE:
                trackEvent(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY());
                return;
            case SELECT_ALL:
                trackEvent(new TrackingEvent.SELECT_ALL());
                return;
            case INFO:
                trackEvent(new TrackingEvent.INFORMATION());
                return;
            case SORT:
                trackEvent(new TrackingEvent.SORT());
                return;
            case SEARCH:
                trackEvent(new TrackingEvent.SEARCH());
                return;
            case OPEN_WITH:
                trackEvent(new TrackingEvent.OPEN_WITH());
                return;
            case DESELECT_ALL:
                trackEvent(new TrackingEvent.DESELECT_ALL());
                return;
            case BURGER_MENU:
                trackEvent(new TrackingEvent.BURGER_MENU());
                return;
            case DOWNLOAD:
                trackEvent(new TrackingEvent.DOWNLOAD());
                return;
            case SOCIAL_SHARE:
                trackEvent(new TrackingEvent.CREATE_SHARE_LINK());
                return;
            case MORE:
                trackEvent(new TrackingEvent.MORE_MENU_CLICK());
                return;
            case FAB_OPEN:
                trackEvent(new TrackingEvent.FAB_CLICK());
                return;
            case BREADCRUMB:
                trackEvent(new TrackingEvent.NAVIGATE_BREADCRUMB());
                return;
            // Both swipe directions collapse into one NAVIGATE_SWIPE event, so reports cannot tell
            // left from right.
            case SWIPE_LEFT:
            case SWIPE_RIGHT:
                trackEvent(new TrackingEvent.NAVIGATE_SWIPE());
                return;
            default:
                return;
        }
    }

    /**
     * Only non-directory entries are tracked, as VIEW_FILE with parameters built from that file,
     * and a folder click reports nothing here. A null fileInfo throws NullPointerException on
     * isDirectory.
     */
    public void trackFileClickedEvent(FileInfo fileInfo) {
        if (!fileInfo.isDirectory()) {
            trackEvent(new TrackingEvent.VIEW_FILE().withParams(new OpenFileActionParamsProvider(fileInfo)));
        }
    }

    /**
     * Reports a page view, whereas trackEvent reports an action on that same page.
     */
    public void trackPage() {
        this.eventTracker.trackPage(getTrackingPage());
    }

    /**
     * Every action path goes through here, so each event is sent together with a freshly built
     * PUBLIC_LIST page.
     */
    private void trackEvent(TrackingEvent event) {
        this.eventTracker.trackAction(getTrackingPage(), event);
    }

    /**
     * Chains three parameter providers into one composite, in the order common, sorting, view
     * type. The sorting and view-type providers both read from the same preference provider.
     */
    private TrackingPage getTrackingPage() {
        return new TrackingPage.PUBLIC_LIST().withParams(new CompositePageParamsProvider().addProvider(new CommonPageParamsProvider(this.context)).addProvider(new SortingPageParamsProvider(this.preferenceEntityViewDisplayParamsProvider)).addProvider(new ViewTypePageParamsProvider(this.preferenceEntityViewDisplayParamsProvider)));
    }

    /**
     * Package-private, so only code in this package can report uploads. The whole list of picked
     * URIs goes into one event, not one event per file.
     */
    void trackUploadFromFile(List<Uri> filesUri) {
        trackEvent(new TrackingEvent.UPLOAD_FROM_FILE().withParams(new UploadFileActionParamsProvider(filesUri)));
    }

    /**
     * Has the same event shape as file uploads, but under UPLOAD_FROM_CAMERA and with a single
     * photo URI.
     */
    void trackUploadFromCamera(Uri photoUri) {
        trackEvent(new TrackingEvent.UPLOAD_FROM_CAMERA().withParams(new UploadFileActionParamsProvider(photoUri)));
    }

    @Override // com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker
    public void trackOnSwipeToRefresh() {
        trackEvent(new TrackingEvent.SWIPE_TO_REFRESH());
    }
}
