/*
 * Reads the cached listing of a folder for a quick tour thumbnail request and exposes it as an
 * Observable. LocalThumbnailsProvider gets an instance from LocalThumbnailJobManager and calls
 * loadForFolder. The result emits at most one response, and only when that response has content.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider;

import com.belnonex.evmelix.cache.threads.CancelableJob;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class LocalThumbnailReadJob implements CancelableJob {

    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private boolean isCanceled = false;

    public LocalThumbnailReadJob(ICachedRemoteFileMgr cachedRemoteFileMgr) {
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
    }

    @Override
    public void setCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    /**
     * Uses getPath rather than the full path that serves as the cache id, together with the
     * request's grouping and sort order; requestQuantity is passed on as the count for
     * getDirFromCachePrecise.
     */
    Observable<QTThumbnailRespond> loadForFolder(QTThumbnailRequest request, int requestQuantity) {
        final String path = request.getFileInfo().getPath();
        GroupBy groupBy = request.getGroupBy();
        SortType sortType = request.getSortType();
        // subscribeOn runs the cache read on the io scheduler, so subscribing from the main thread
        // does not block it.
        return cachedRemoteFileMgr.getDirFromCachePrecise(path, groupBy, sortType, requestQuantity)
                .subscribeOn(Schedulers.io())
                .map(optionalFiles -> {
                    // An absent Optional becomes an empty response instead of an error, so a cache
                    // miss completes without failing.
                    if (optionalFiles.isPresent()) {
                        return new QTThumbnailRespond(optionalFiles.get());
                    }
                    return new QTThumbnailRespond();
                })
                .toObservable()
                .filter(QTThumbnailRespond::isNotEmpty);
    }
}
