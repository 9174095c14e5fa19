/*
 * Callback contract for favorite-status changes: one method receives the affected files, the other
 * a failure.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public interface FileFavoriteStatusChangedListener {
    void onFileFavoriteStatusChange(List<? extends FileInfo> files);

    void onError(Throwable throwable);
}
