/*
 * Reports the edit share link dialog to an EventTracker. trackPage sends the page. Each action
 * method builds a TrackingEvent, attaches parameters where a chosen value goes with it, and sends
 * it through trackAction. The context is used only to look up the label for unlimited downloads.
 */
package com.belnonex.evmelix.views.share_edit;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.ShareMaxDownloadsActionParamsProvider;
import com.belnonex.evmelix.tracking.param.action.ShareValidityActionParamsProvider;

/**
 * Tracks the edit share link dialog: its page and the actions taken on it, all on the share
 * validity page.
 */
public class EditShareLinkViewEventTracker {

    private final EventTracker<TrackingPage, TrackingEvent> tracker;
    private final Context context;

    public EditShareLinkViewEventTracker(EventTracker<TrackingPage, TrackingEvent> tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    public void trackPage() {
        tracker.trackPage(new TrackingPage.SHARE_VALIDITY());
    }

    /**
     * The day count is handed to the params provider as given; no range check is made here.
     */
    public void trackValidityInDaysSelectedValue(long days) {
        trackAction(new TrackingEvent.VALIDITY_IN_DAYS().withParams(new ShareValidityActionParamsProvider(days)));
    }

    /**
     * A count of 0 means unlimited downloads and is reported with the "unlimited" label.
     */
    public void trackMaxDownloadsSelectedValue(long count) {
        // Example: 5 is sent as the string 5. The unlimited label is looked up from resources on
        // each call, so it follows the current locale.
        String value = count == 0L ? context.getString(R.string.unlimited) : String.valueOf(count);
        trackAction(new TrackingEvent.MAX_DOWNLOADS().withParams(new ShareMaxDownloadsActionParamsProvider(value)));
    }

    public void trackOkClick() {
        trackAction(new TrackingEvent.OK());
    }

    public void trackCancelClick() {
        trackAction(new TrackingEvent.CANCEL());
    }

    public void trackCreatePasswordClick() {
        trackAction(new TrackingEvent.CREATE_PASSWORD());
    }

    public void trackChangePasswordClick() {
        trackAction(new TrackingEvent.EDIT_PASSWORD());
    }

    public void trackDeletePasswordClick() {
        trackAction(new TrackingEvent.DELETE_SHARE_PASSWORD());
    }

    public void trackShareWritable() {
        trackAction(new TrackingEvent.SHARE_FOLDER_WRITABLE());
    }

    public void trackShareReadOnly() {
        trackAction(new TrackingEvent.SHARE_FOLDER_READ_ONLY());
    }

    /**
     * Builds a new SHARE_VALIDITY page for every action, so each action is filed under the same
     * page that trackPage reports.
     */
    private void trackAction(TrackingEvent event) {
        tracker.trackAction(new TrackingPage.SHARE_VALIDITY(), event);
    }
}
