package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.thumbnail_diff;

/**
 * Enumeration representing logic of updation of thumbnails
 * depending on how different is a new list of thumbnails from the old one.
 */
public enum ThumbnailsDifferenceState {

    /**
     * All thumbnails should be updated
     */
    UPDATE_ALL(true, true),

    /**
     * None of thumbnails should be updated
     */
    UPDATE_NONE(false, false),

    /**
     * Only last(counter) thumbnail should be updated
     */
    UPDATE_COUNTER(false, true);

    /**
     * Not read by ThumbnailSelectiveLoader, which switches on the constant itself.
     */
    final boolean updateThumbnails;
    final boolean updateCounter;

    ThumbnailsDifferenceState(boolean updateThumbnails, boolean updateCounter) {
        this.updateThumbnails = updateThumbnails;
        this.updateCounter = updateCounter;
    }
}
