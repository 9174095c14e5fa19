/*
 * Serves quick-tour thumbnail responses as a PortionDataProvider by delegating to remote jobs:
 * each request asks the job manager for a job for its key and lets that job load the portion. The
 * portion size falls back to 25 when absent or not positive, and clearAllJobs is simply forwarded
 * to the same job manager.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider;

import com.belnonex.evmelix.cache.PortionDataProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RemoteThumbnailProvider implements PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> {
    /**
     * Portion size used when no quantity is given or when the given one is zero or negative.
     */
    private final long defaultQuantity = 25;
    private final RemoteThumbnailJobManager jobManager;

    @Inject
    public RemoteThumbnailProvider(RemoteThumbnailJobManager jobManager) {
        this.jobManager = jobManager;
    }

    @Override
    public Observable<QTThumbnailRespond> getDataForKey(QTThumbnailRequest key) {
        return getDataForKey(key, defaultQuantity);
    }

    @Override
    public Observable<QTThumbnailRespond> getDataForKey(QTThumbnailRequest key, long quantity) {
        // Example: a quantity of 0 or -3 becomes 25, while 10 passes through unchanged.
        return loadFromNetwork(key, (quantity <= 0) ? defaultQuantity : quantity);
    }

    private Observable<QTThumbnailRespond> loadFromNetwork(QTThumbnailRequest key, long quantity) {
        // The long quantity is narrowed to int for the job, so a value above Integer.MAX_VALUE
        // wraps: 4294967301 becomes 5.
        return jobManager.createJobForKey(key).loadFromNetwork(key, (int) quantity);
    }

    @Override
    public void clearAllJobs() {
        jobManager.clearAllJobs();
    }
}
