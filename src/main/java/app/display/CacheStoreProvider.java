package app.display;

import Ap.e_2;

/**
 * Builds a new LocalReadJobBridge on every get, passing on the provider itself rather than a value
 * fetched from it.
 */
public final class CacheStoreProvider implements e_2 {

	private final Qr.a_2 provider;

	public CacheStoreProvider(Qr.a_2 provider) {
		this.provider = provider;
	}

	public static CacheStoreProvider create(Qr.a_2 provider) {
		return new CacheStoreProvider(provider);
	}

	public static LocalReadJobBridge createCache(Qr.a_2 provider) {
		return new LocalReadJobBridge(provider);
	}

	@Override
	public LocalReadJobBridge get() {
		return createCache(provider);
	}
}
