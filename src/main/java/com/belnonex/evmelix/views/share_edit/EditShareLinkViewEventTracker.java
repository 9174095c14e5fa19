package com.belnonex.evmelix.views.share_edit;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.ShareMaxDownloadsActionParamsProvider;
import com.belnonex.evmelix.tracking.param.action.ShareValidityActionParamsProvider;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;

/**
 * Reports the actions of the edit-share-link dialog to the event tracker, under the SHARE_VALIDITY page.
 */
public class EditShareLinkViewEventTracker {

    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    private final Context context;

    public EditShareLinkViewEventTracker(final EventTracker<TrackingPage, TrackingEvent> eventTracker,
                                         final Context context) {
        this.eventTracker = eventTracker;
        this.context = context;
    }

    void trackPage() {
        eventTracker.trackPage(getTrackPage());
    }

    void trackValidityInDaysSelectedValue(final long days) {
        trackEvent(new TrackingEvent.VALIDITY_IN_DAYS().withParams(new ShareValidityActionParamsProvider(days)));
    }

    void trackMaxDownloadsSelectedValue(final long count) {
        trackEvent(new TrackingEvent.MAX_DOWNLOADS().withParams(new ShareMaxDownloadsActionParamsProvider(String.valueOf(count))));
    }

    void trackOkClick() {
        trackEvent(new TrackingEvent.OK());
    }

    void trackCancelClick() {
        trackEvent(new TrackingEvent.CANCEL());
    }

    void trackCreatePasswordClick() {
        trackEvent(new TrackingEvent.CREATE_PASSWORD());
    }

    void trackChangePasswordClick() {
        trackEvent(new TrackingEvent.EDIT_PASSWORD());
    }

    void trackDeletePasswordClick() {
        trackEvent(new TrackingEvent.DELETE_SHARE_PASSWORD());
    }

    void trackShareReadOnly() {
        trackEvent(new TrackingEvent.SHARE_FOLDER_READ_ONLY());
    }

    void trackShareWritable() {
        trackEvent(new TrackingEvent.SHARE_FOLDER_WRITABLE());
    }

    private void trackEvent(final TrackingEvent trackingEvent) {
        eventTracker.trackAction(getTrackPage(), trackingEvent);
    }

    private TrackingPage getTrackPage() {
        return new TrackingPage.SHARE_VALIDITY().withParams(new CommonPageParamsProvider(context));
    }
}
