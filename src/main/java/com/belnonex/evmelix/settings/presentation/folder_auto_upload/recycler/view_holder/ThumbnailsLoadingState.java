/*
 * Loading states of a folder row: loading, loaded, or inaccessible.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder;

public enum ThumbnailsLoadingState {
    LOADING,
    RESULT_OK,
    CANT_ACCESS
}
