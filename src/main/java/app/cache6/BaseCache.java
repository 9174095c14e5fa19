/*
 * Caches values from a wrapped CachingLoader, keyed by a supplier's value plus the maxAge of the
 * load. On a hit, load returns the cached value at once. On a miss, it forwards to the wrapped
 * loader, stores each emitted non-null value, and drops the entry if the load errors. All map
 * access is synchronized on the instance itself.
 */
package app.cache6;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;

import util.lrucache.LruMap;

public abstract class BaseCache implements CachingLoader {

	protected final CachingLoader source;
	private final LruMap entries;
	/**
	 * The lock is this, so outside code that synchronizes on the cache shares it.
	 */
	private final Object lock = this;

	public BaseCache(CachingLoader source, int cacheSize) {
		this.source = source;
		this.entries = new LruMap(cacheSize);
	}

	protected abstract List<CoreComponent> children();

	@Override
	public void reset() {
		for (CoreComponent component : children()) {
			component.reset();
		}
	}

	@Override
	public Observable load(final ValueSupplier source, long maxAge) {
		// A non-positive maxAge means no limit, and the entry is then stored with Long.MAX_VALUE.
		if (maxAge <= 0) maxAge = Long.MAX_VALUE;
		Object existing = findCached(source, maxAge);
		if (existing != null) {
			return Observable.just(existing);
		}
		CacheEntry parent = new CacheEntry(source, maxAge);
		// this.source is the wrapped loader; the parameter named source shadows it. Repeated
		// onNext values overwrite one another under an equal key, so the last one stays.
		return this.source.load(source, maxAge)
				.doOnNext(value -> onLoaded(parent, value))
				.doOnError(o -> onError(parent, (Throwable) o));
	}

	public void clear() {
		synchronized (lock) {
			entries.clear();
		}
	}

	public Object getCached(CacheEntry entry) {
		return findCached(entry.getSource(), entry.getTimestamp());
	}

	protected void store(CacheEntry entry, Object value) {
		synchronized (lock) {
			if (value != null) {
				entries.put(entry, value);
			}
		}
	}

	private void onLoaded(CacheEntry entry, Object value) {
		store(entry, value);
	}

	private void onError(CacheEntry entry, Throwable error) {
		evict(entry);
	}

	private void evict(CacheEntry entry) {
		synchronized (lock) {
			entries.remove(entry);
		}
	}

	private Object findCached(ValueSupplier source, long maxAge) {
		synchronized (lock) {
			for (CacheEntry entry : (Set<CacheEntry>) entries.keySet()) {
				if (Objects.equals(source.getValue(), entry.getSource().getValue())) {
					// The stored maxAge must be at least the requested one, so an entry stored
					// with 60000 serves a request for 30000 but not one for 90000.
					if (entry.getTimestamp() >= maxAge) {
						Object value = entries.get(entry);
						if (value != null) {
							return value;
						}
					}
				}
			}
		}
		return null;
	}

}
