package app.display;

import Ap.e_2;

import app.cache6.CachingLoader;

/**
 * Builds a new TimeoutCache on every get from freshly fetched parts.
 */
public final class TimeoutCacheProvider implements e_2 {

	private final Qr.a_2 loaderProvider;
	private final Qr.a_2 cacheProvider;

	public TimeoutCacheProvider(Qr.a_2 loaderProvider, Qr.a_2 cacheProvider) {
		this.loaderProvider = loaderProvider;
		this.cacheProvider = cacheProvider;
	}

	public static TimeoutCacheProvider create(Qr.a_2 loaderProvider, Qr.a_2 cacheProvider) {
		return new TimeoutCacheProvider(loaderProvider, cacheProvider);
	}

	public static TimeoutCache createTimeoutCache(CachingLoader loader, LocalReadJobBridge cache) {
		return new TimeoutCache(loader, cache);
	}

	@Override
	public TimeoutCache get() {
		return createTimeoutCache((CachingLoader) loaderProvider.get(), (LocalReadJobBridge) cacheProvider.get());
	}
}
