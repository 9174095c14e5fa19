/*
 * Restarts the current search through the SearchQueryObserver when the activity started with
 * request code 12 returns RESULT_OK.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQueryObserver;

public class PicturesViewerActivityResultHandler implements ActivityResultHandler {

    private final SearchQueryObserver searchQueryObserver;

    public PicturesViewerActivityResultHandler(final SearchQueryObserver searchQueryObserver) {
        this.searchQueryObserver = searchQueryObserver;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        boolean result = false;
        if (canHandle(requestCode, resultCode)) {
            // The intent is not read, and a successful return alone triggers the restart. The
            // search therefore reruns even if nothing changed in the viewer.
            searchQueryObserver.restartSearch();
            result = true;
        }

        return result;
    }

    private boolean canHandle(final int requestCode, final int resultCode) {
        // Any other result code, including a cancel, leaves the search as it was and returns
        // false.
        return 12 == requestCode && Activity.RESULT_OK == resultCode;
    }
}
