/*
 * Dagger factory producing a new LocalReadJobBridge on each get call.
 */
package app.display;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheStoreProvider implements Factory {

	private final Provider provider;

	public CacheStoreProvider(Provider provider) {
		this.provider = provider;
	}

	public static CacheStoreProvider create(Provider provider) {
		return new CacheStoreProvider(provider);
	}

	/**
	 * The provider is passed through unresolved, so the bridge decides when get is called on it.
	 */
	public static LocalReadJobBridge createCache(Provider provider) {
		return new LocalReadJobBridge(provider);
	}

	@Override
	public LocalReadJobBridge get() {
		return createCache(provider);
	}
}
