/*
 * Serves quick tour thumbnails by merging two sources: a local read of the cached folder listing
 * and a fallback provider bound as NETWORK_PORTION_PROVIDER. Each request creates a READ job
 * through LocalThumbnailJobManager and starts both loads. clearAllJobs forwards to the job manager
 * first and then to the fallback.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider;

import com.belnonex.evmelix.cache.PortionDataProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;

public class LocalThumbnailsProvider implements PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> {

    private final PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> fallbackProvider;
    private final LocalThumbnailJobManager jobManager;
    /**
     * Used by the one-argument getDataForKey and whenever the quantity given is not positive.
     */
    private final long defaultQuantity = 25L;

    @Inject
    public LocalThumbnailsProvider(@Named("NETWORK_PORTION_PROVIDER") PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> fallbackProvider,
                                   LocalThumbnailJobManager jobManager) {
        this.fallbackProvider = fallbackProvider;
        this.jobManager = jobManager;
    }

    @Override
    public Observable<QTThumbnailRespond> getDataForKey(QTThumbnailRequest key) {
        return getDataForKey(key, defaultQuantity);
    }

    @Override
    public void clearAllJobs() {
        jobManager.clearAllJobs();
        fallbackProvider.clearAllJobs();
    }

    @Override
    public Observable<QTThumbnailRespond> getDataForKey(QTThumbnailRequest key, long quantity) {
        // Zero or negative counts are replaced by the default before either source is asked; for
        // example, quantity -1 becomes 25.
        if (quantity <= 0L) {
            quantity = defaultQuantity;
        }
        Observable<QTThumbnailRespond> fallbackObservable = fallbackProvider.getDataForKey(key, quantity);
        // The cast relies on the manager returning a LocalThumbnailReadJob for READ; any other job
        // type throws ClassCastException here.
        LocalThumbnailReadJob localReadJob = (LocalThumbnailReadJob) jobManager.createJobForKey(key, LocalThumbnailJobManager.LocalJobType.READ);
        // The long-to-int cast keeps only the low 32 bits, so the count passes unchanged only up
        // to Integer.MAX_VALUE; for example, 25L becomes 25.
        Observable<QTThumbnailRespond> cachedObservable = localReadJob.loadForFolder(key, (int) quantity);
        // merge subscribes to both sources at once and interleaves their items as they arrive, so
        // a non-empty local result may come before or after network results; the stream completes
        // once both sources have completed.
        return Observable.merge(cachedObservable, fallbackObservable);
    }
}
