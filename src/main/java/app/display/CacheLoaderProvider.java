package app.display;

import Ap.e_2;

import directory.DirectoryFromCacheUseCase;

/**
 * Builds a new DisplayDirectoryLoader on every get, around a freshly fetched cache use case.
 */
public final class CacheLoaderProvider implements e_2 {

	private final Qr.a_2 provider;

	public CacheLoaderProvider(Qr.a_2 provider) {
		this.provider = provider;
	}

	public static CacheLoaderProvider create(Qr.a_2 provider) {
		return new CacheLoaderProvider(provider);
	}

	public static DisplayDirectoryLoader createLoader(DirectoryFromCacheUseCase delegate) {
		return new DisplayDirectoryLoader(delegate);
	}

	@Override
	public DisplayDirectoryLoader get() {
		return createLoader((DirectoryFromCacheUseCase) provider.get());
	}
}
