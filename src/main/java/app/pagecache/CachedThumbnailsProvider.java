package app.pagecache;

import app.cache6.BaseCache;
import app.cache6.CachingLoader;
import app.cache6.CoreComponent;
import app.cache6.ValueSupplier;
import app.thumbnail.ThumbnailBatch;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

/**
 * RAM cache of the quick tour thumbnail batches (a folder's first items), in front of the loader
 * that fetches them.
 */
public class CachedThumbnailsProvider extends BaseCache {

    public CachedThumbnailsProvider(CachingLoader source, int cacheSize) {
        super(source, cacheSize);
    }

    @Override
    protected List<CoreComponent> children() {
        return Collections.singletonList(source);
    }

    /**
     * The cached batch for the request if one is held, else the loader's.
     */
    @SuppressWarnings("unchecked")
    public Observable<ThumbnailBatch> getThumbnails(ValueSupplier request, long maxItems) {
        return load(request, maxItems);
    }

    public void clearCache() {
        clear();
    }

    /**
     * Resets the loader behind the cache, dropping its running jobs.
     */
    public void clearAllJobs() {
        reset();
    }
}
