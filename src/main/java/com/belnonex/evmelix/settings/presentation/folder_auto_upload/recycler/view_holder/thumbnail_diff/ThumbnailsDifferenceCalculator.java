/*
 * Compares two view-holder states to decide how much reloading a rebind needs. A null state on
 * either side gives UPDATE_ALL. Same thumbnails with a different total give UPDATE_COUNTER. Same
 * thumbnails with the same total give UPDATE_NONE.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.thumbnail_diff;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.AutoUploadVHState;

public class ThumbnailsDifferenceCalculator {

    public ThumbnailsDifferenceState calculateDiff(AutoUploadVHState oldState, AutoUploadVHState newState) {
        ThumbnailsDifferenceState difference = ThumbnailsDifferenceState.UPDATE_ALL;

        if (oldState!= null && newState != null) {
            if (oldState.hasSameThumbnails(newState)) {
                difference = ThumbnailsDifferenceState.UPDATE_COUNTER;
            }

            // The total is checked only once thumbnails match.
            if (difference.equals(ThumbnailsDifferenceState.UPDATE_COUNTER)
                    && oldState.getTotalAmountOfThumbnails() == newState.getTotalAmountOfThumbnails()) {
                difference = ThumbnailsDifferenceState.UPDATE_NONE;
            }
        }

        return difference;
    }
}
