/*
 * Dagger factory that combines a CachingLoader and a LocalReadJobBridge, each taken from its
 * provider, into a new TimeoutCache.
 */
package app.display;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.cache6.CachingLoader;

public final class TimeoutCacheProvider implements Factory {

	private final Provider loaderProvider;
	private final Provider cacheProvider;

	public TimeoutCacheProvider(Provider loaderProvider, Provider cacheProvider) {
		this.loaderProvider = loaderProvider;
		this.cacheProvider = cacheProvider;
	}

	public static TimeoutCacheProvider create(Provider loaderProvider, Provider cacheProvider) {
		return new TimeoutCacheProvider(loaderProvider, cacheProvider);
	}

	public static TimeoutCache createTimeoutCache(CachingLoader loader, LocalReadJobBridge cache) {
		return new TimeoutCache(loader, cache);
	}

	/**
	 * Both providers are resolved on every call, so two calls yield two TimeoutCache instances
	 * over whatever each provider returns.
	 */
	@Override
	public TimeoutCache get() {
		return createTimeoutCache((CachingLoader) loaderProvider.get(), (LocalReadJobBridge) cacheProvider.get());
	}
}
