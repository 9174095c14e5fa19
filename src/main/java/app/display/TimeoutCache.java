/*
 * Loader decorator that answers from a cache first and falls back to the wrapped loader, with a
 * default timeout.
 */
package app.display;

import app.cache6.CachingLoader;
import app.cache6.ValueSupplier;
import app.thumbnail.ThumbnailRequest;

import io.reactivex.rxjava3.core.Observable;

public class TimeoutCache implements CachingLoader {

	private final CachingLoader loader;
	private final LocalReadJobBridge cache;
	private final long timeoutMillis = 25L;

	public TimeoutCache(CachingLoader loader, LocalReadJobBridge cache) {
		this.loader = loader;
		this.cache = cache;
	}

	@Override
	public void reset() {
		cache.clear();
		loader.reset();
	}

	@Override
	public Observable load(ValueSupplier supplier, long requestData) {
		return loadWithTimeout((ThumbnailRequest) supplier, requestData);
	}

	/**
	 * A timeout of zero or less becomes 25, so 0 loads with 25. The wrapped loader's Observable is
	 * obtained first but only subscribed when the cached stream emits no batch with items.
	 */
	public Observable loadWithTimeout(ThumbnailRequest params, long requestTimeout) {
		if (requestTimeout <= 0L) requestTimeout = timeoutMillis;
		Observable remote = loader.load(params, requestTimeout);
		// A non-empty cached batch wins; otherwise the wrapped loader's result is used.
		return ((DisplayDirectoryLoader) cache.replace(params))
				.loadDisplayDirectory(params, (int) requestTimeout)
				.filter(batch -> batch.getHasItems())
				.switchIfEmpty(remote);
	}
}
