/*
 * Turns user actions on the remote files list into tracking calls on an injected EventTracker.
 * Each action creates a TrackingEvent, sometimes with parameters taken from the clicked file or
 * the uploaded content URIs. The event is sent together with a FILES_LIST page that
 * getTrackingPage builds from common, sorting and view-type parameter providers. The two injected
 * fields are filled by the app component inside the constructor, so every tracking method relies
 * on construction having finished.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;
import app.di2.AppComponent;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingEvent.AVAILABLE_OFFLINE;
import com.belnonex.evmelix.tracking.TrackingEvent.BACK;
import com.belnonex.evmelix.tracking.TrackingEvent.BURGER_MENU;
import com.belnonex.evmelix.tracking.TrackingEvent.CANCEL;
import com.belnonex.evmelix.tracking.TrackingEvent.CHROMECAST;
import com.belnonex.evmelix.tracking.TrackingEvent.COPY;
import com.belnonex.evmelix.tracking.TrackingEvent.CREATE_SHARE_LINK;
import com.belnonex.evmelix.tracking.TrackingEvent.DELETE;
import com.belnonex.evmelix.tracking.TrackingEvent.DELETE_OFFLINE_AVAILABILITY;
import com.belnonex.evmelix.tracking.TrackingEvent.DESELECT_ALL;
import com.belnonex.evmelix.tracking.TrackingEvent.DOWNLOAD;
import com.belnonex.evmelix.tracking.TrackingEvent.DOWNLOAD_FOLDER;
import com.belnonex.evmelix.tracking.TrackingEvent.FAB_CLICK;
import com.belnonex.evmelix.tracking.TrackingEvent.GRID_MODE;
import com.belnonex.evmelix.tracking.TrackingEvent.INFORMATION;
import com.belnonex.evmelix.tracking.TrackingEvent.LIST_MODE;
import com.belnonex.evmelix.tracking.TrackingEvent.MORE_MENU_CLICK;
import com.belnonex.evmelix.tracking.TrackingEvent.MOVE;
import com.belnonex.evmelix.tracking.TrackingEvent.NAVIGATE_BREADCRUMB;
import com.belnonex.evmelix.tracking.TrackingEvent.NAVIGATE_SWIPE;
import com.belnonex.evmelix.tracking.TrackingEvent.NEW_ENCRYPTED_FOLDER;
import com.belnonex.evmelix.tracking.TrackingEvent.NEW_FOLDER;
import com.belnonex.evmelix.tracking.TrackingEvent.OPEN_WITH;
import com.belnonex.evmelix.tracking.TrackingEvent.RENAME;
import com.belnonex.evmelix.tracking.TrackingEvent.SEARCH;
import com.belnonex.evmelix.tracking.TrackingEvent.SELECT_ALL;
import com.belnonex.evmelix.tracking.TrackingEvent.SELECT_MODE;
import com.belnonex.evmelix.tracking.TrackingEvent.SELECT_MODE_LONG_PRESS;
import com.belnonex.evmelix.tracking.TrackingEvent.SORT;
import com.belnonex.evmelix.tracking.TrackingEvent.SWIPE_TO_REFRESH;
import com.belnonex.evmelix.tracking.TrackingEvent.UPLOAD_FROM_CAMERA;
import com.belnonex.evmelix.tracking.TrackingEvent.UPLOAD_FROM_FILE;
import com.belnonex.evmelix.tracking.TrackingEvent.VIEW_FILE;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.OpenFileActionParamsProvider;
import com.belnonex.evmelix.tracking.param.action.UploadFileActionParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CompositePageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.SortingPageParamsProvider;
import com.belnonex.evmelix.tracking.param.page.ViewTypePageParamsProvider;
import com.belnonex.evmelix.views.entity_view.screen.entity.EntityViewEventTrackerContext;
import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;

import java.util.List;

import javax.inject.Inject;

public class RemoteEntityViewEventTracker implements SelectModeChangeListener, RefreshOnSwipeTracker {

    /**
     * Set by AppComponent.inject in the constructor, not by the caller; every tracking method
     * dereferences it.
     */
    @Inject
    EventTracker<TrackingPage, TrackingEvent> eventTracker;

    /**
     * Shared by the sorting and view-type page parameter providers that getTrackingPage creates.
     */
    @Inject
    PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider;

    private final Context context;
    private final EntityViewEventTrackerContext entityViewEventTrackerContext;

    public RemoteEntityViewEventTracker(final Context context, EntityViewEventTrackerContext entityViewEventTrackerContext) {
        // Injection uses the context argument, not the field, so it can run before the field is
        // assigned.
        AppComponent.from(context).inject(this);
        this.context = context;
        this.entityViewEventTrackerContext = entityViewEventTrackerContext;
    }

    /**
     * Builds a new page with new parameter providers on every call, so nothing is cached between
     * events. The parameter shadows the field, and every caller passes the field.
     */
    private TrackingPage getTrackingPage(Context context) {
        return new TrackingPage.FILES_LIST().withParams
                (new CompositePageParamsProvider()
                        .addProvider(new CommonPageParamsProvider(context))
                        .addProvider(new SortingPageParamsProvider(preferenceEntityViewDisplayParamsProvider))
                        .addProvider(new ViewTypePageParamsProvider(preferenceEntityViewDisplayParamsProvider)));
    }

    public void trackToolbarItemClick(ToolbarItem toolbarItem) {
        // Maps toolbar item types to events, and several names differ: FAVORITE sends
        // AVAILABLE_OFFLINE, SOCIAL_SHARE sends CREATE_SHARE_LINK, FAB_OPEN sends FAB_CLICK. Types
        // with no case record nothing. A null type throws NullPointerException, since the switch
        // is over an enum.
        switch (toolbarItem.getType()) {
            case NEW_FOLDER:
                trackEvent(new NEW_FOLDER());
                break;
            case NEW_ENCRYPTED_FOLDER:
                trackEvent(new NEW_ENCRYPTED_FOLDER());
                break;
            case DOWNLOAD_FOLDER:
                trackEvent(new DOWNLOAD_FOLDER());
                break;
            case GRID_VIEW:
                trackEvent(new GRID_MODE());
                break;
            case LIST_VIEW:
                trackEvent(new LIST_MODE());
                break;
            case SELECT_MODE:
                trackEvent(new SELECT_MODE());
                break;
            // Sends the same CANCEL event that onSelectModeChanged sends on leaving select mode,
            // so the tracked data does not tell the two apart.
            case FAB_CANCEL:
                trackEvent(new CANCEL());
                break;
            case DELETE:
                trackEvent(new DELETE());
                break;
            case MOVE:
                trackEvent(new MOVE());
                break;
            case COPY:
                trackEvent(new COPY());
                break;
            case RENAME:
                trackEvent(new RENAME());
                break;
            case FAVORITE:
                trackEvent(new AVAILABLE_OFFLINE());
                break;
            case REMOVE_FROM_FAVORITE:
                trackEvent(new DELETE_OFFLINE_AVAILABILITY());
                break;
            case SELECT_ALL:
                trackEvent(new SELECT_ALL());
                break;
            case INFO:
                trackEvent(new INFORMATION());
                break;
            case SORT:
                trackEvent(new SORT());
                break;
            case SEARCH:
                trackEvent(new SEARCH());
                break;
            case OPEN_WITH:
                trackEvent(new OPEN_WITH());
                break;
            case DESELECT_ALL:
                trackEvent(new DESELECT_ALL());
                break;
            case BURGER_MENU:
                trackEvent(new BURGER_MENU());
                break;
            case DOWNLOAD:
                trackEvent(new DOWNLOAD());
                break;
            case SOCIAL_SHARE:
                trackEvent(new CREATE_SHARE_LINK());
                break;
            case MORE:
                trackEvent(new MORE_MENU_CLICK());
                break;
            case FAB_OPEN:
                trackEvent(new FAB_CLICK());
                break;
            case BREADCRUMB:
                trackEvent(new NAVIGATE_BREADCRUMB());
                break;
            // Both swipe directions fall through to one NAVIGATE_SWIPE event.
            case SWIPE_LEFT:
            case SWIPE_RIGHT:
                trackEvent(new NAVIGATE_SWIPE());
                break;
            case CHROMECAST:
                trackEvent(new CHROMECAST());
                break;
        }
    }

    public void trackFileClickedEvent(final FileInfo clickedItem) {
        // Directories are skipped, so only opening a file is recorded. A null item throws
        // NullPointerException.
        if (!clickedItem.isDirectory()) {
            eventTracker.trackAction(getTrackingPage(context), new VIEW_FILE().withParams(new OpenFileActionParamsProvider(clickedItem)));
        }
    }

    public void trackPage() {
        eventTracker.trackPage(getTrackingPage(context));
    }

    private void trackEvent(final TrackingEvent trackingEvent) {
        eventTracker.trackAction(getTrackingPage(context), trackingEvent);
    }

    @Override
    public void onSelectModeChanged() {
        // Only leaving select mode is recorded here. Entering it is tracked as SELECT_MODE from
        // the toolbar or onCheckboxChecked, or as SELECT_MODE_LONG_PRESS.
        if (!entityViewEventTrackerContext.isSelectMode()) {
            eventTracker.trackAction(getTrackingPage(context), new CANCEL());
        }
    }

    /**
     * The list overload of UploadFileActionParamsProvider; the camera path below passes a single
     * Uri instead.
     */
    void trackUploadFromFile(final List<Uri> contentUri) {
        trackEvent(new UPLOAD_FROM_FILE().withParams(new UploadFileActionParamsProvider(contentUri)));
    }

    void trackUploadFromCamera(final Uri contentUri) {
        trackEvent(new UPLOAD_FROM_CAMERA().withParams(new UploadFileActionParamsProvider(contentUri)));
    }

    /**
     * Sends the same SELECT_MODE event as the toolbar SELECT_MODE item.
     */
    public void onCheckboxChecked() {
        trackEvent(new SELECT_MODE());
    }

    /**
     * Package-private, so only code in this package can record a long press.
     */
    void onItemLongClicked() {
        trackEvent(new SELECT_MODE_LONG_PRESS());
    }

    void onNavigateBack() {
        trackEvent(new BACK());
    }

    /**
     * Called through RefreshOnSwipeTracker, so the swipe-to-refresh code can record the event
     * without knowing this class.
     */
    @Override
    public void trackOnSwipeToRefresh() {
        trackEvent(new SWIPE_TO_REFRESH());
    }
}
