/*
 * Portion provider that wraps another portion provider and keeps results in a bounded in-memory
 * map. The map is keyed by unique id plus the quantity that was fetched. A request is served from
 * memory when an entry for the same id holds at least the requested quantity. Otherwise it is
 * passed to the wrapped provider, and each emitted result is stored, while an error drops that
 * key. All map access is synchronized on the instance itself. Subclasses supply the providers
 * whose jobs clearAllJobs cancels.
 */
package com.belnonex.evmelix.cache;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class RamCachedPortionProvider<Key extends CacheableDTO, Data>
        implements PortionDataProvider<Key, Data> {

    /**
     * Quantity meaning "everything"; only an entry fetched with this quantity can satisfy an
     * unlimited request.
     */
    private static final long DEFAULT_ITEMS_QUANTITY = Long.MAX_VALUE;
    protected final PortionDataProvider<Key, Data> asyncDataProvider;
    private final LimitedLinkedHashMap<CachedKey<Key>, Data> cachedContent;
    /**
     * Locking on this means external synchronized blocks on the provider share the same lock as
     * the cache.
     */
    private final Object mutex = this;


    public RamCachedPortionProvider(PortionDataProvider<Key, Data> asyncDataProvider,
                                    int cacheMaxElements) {
        this.asyncDataProvider = asyncDataProvider;
        cachedContent = new LimitedLinkedHashMap<>(cacheMaxElements);
    }


    /**
     * Synchronous lookup only; returns null on a miss and never triggers a fetch.
     */
    public Data getDataForCachedKeySync(CachedKey<Key> dataKey) {
        return tryGetCachedData(dataKey.getDataKey(), dataKey.getQuantity());
    }

    @Override
    public Observable<Data> getDataForKey(Key key) {
        return getDataForKey(key, DEFAULT_ITEMS_QUANTITY);
    }

    @Override
    public Observable<Data> getDataForKey(Key key, long quantity) {
        // Zero or negative quantities are treated as an unlimited request.
        if (quantity <= 0) {
            quantity = DEFAULT_ITEMS_QUANTITY;
        }

        // For example, with (A, 50) cached, a request for 20 items of A is a hit, but a request
        // for 100 misses and is fetched.
        Data cachedData = tryGetCachedData(key, quantity);
        if (cachedData != null) {
            return Observable.just(cachedData);
        }

        // Built before subscribing so that persist and remove act on the same key as the request.
        CachedKey<Key> cacheableKey = new CachedKey<>(key, quantity);
        // Every onNext overwrites the entry for this exact key, so the last emission wins. A miss
        // for (A, 100) adds that entry beside any existing (A, 50) rather than replacing it.
        return asyncDataProvider.getDataForKey(key, quantity)
                .doOnNext(data -> tryPersist(cacheableKey, data))
                .doOnError(throwable -> remove(cacheableKey));
    }

    public boolean hasCache() {
        synchronized (mutex) {
            return !cachedContent.keySet().isEmpty();
        }
    }

    /**
     * Drops every cached quantity for the given id and reports whether anything was removed.
     */
    public boolean removeDataKeyOccurrences(CacheableDTO dataKey) {
        // Matches are collected first and removed afterwards, because removing while iterating the
        // key set would fail.
        List<CachedKey<Key>> toRemove = new ArrayList<>();
        synchronized (mutex) {
            for (CachedKey<Key> key : cachedContent.keySet()) {
                if (Objects.equals(dataKey.getUniqueId(), key.getDataKey().getUniqueId())) {
                    toRemove.add(key);
                }
            }

            for (CachedKey<Key> key : toRemove) {
                cachedContent.remove(key);
            }
        }

        return !toRemove.isEmpty();
    }

    public void removeCachedKey(CachedKey<Key> key) {
        synchronized (mutex) {
            cachedContent.remove(key);
        }
    }

    public void clearCache() {
        synchronized (mutex) {
            cachedContent.clear();
        }
    }

    @Override
    public void clearAllJobs() {
        // Delegates to each provider returned by the subclass; none of these jobs belong to this
        // cache.
        for (DataProvider<Key, ?> provider : getAllProviders()) {
            provider.clearAllJobs();
        }
    }

    private void remove(CachedKey<Key> cachedKey) {
        synchronized (mutex) {
            cachedContent.remove(cachedKey);
        }
    }

    private Data tryGetCachedData(Key key, long quantity) {
        synchronized (mutex) {
            // Linear scan over all entries, because a hit may come from any stored quantity that
            // is at least the one requested.
            for (CachedKey<Key> cachedKey : cachedContent.keySet()) {
                if (Objects.equals(key.getUniqueId(), cachedKey.getDataKey().getUniqueId()) &&
                    cachedKey.getQuantity() >= quantity) {
                    Data data = cachedContent.get(cachedKey);
                    // A stored null value is skipped, and scanning continues with the other
                    // entries.
                    if (data != null) {
                        return data;
                    }
                }
            }
        }

        return null;
    }

    protected void tryPersist(CachedKey<Key> cachedKey, Data data) {
        synchronized (mutex) {
            // Null results are never stored, so a null emission leaves the cache unchanged.
            if (data != null) {
                cachedContent.put(cachedKey, data);
            }
        }
    }

    protected abstract List<DataProvider<Key, ?>> getAllProviders();
}
