/*
 * Callbacks reporting favorites errors, a count of files added, and status changes.
 */
package com.belnonex.evmelix.core.manager.interfaces;

public interface FavoritesControllerListener {
    void onError(Throwable error);

    void onFilesAddedSuccessfully(int count);

    void onStatusChanged();
}
