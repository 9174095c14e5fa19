/*
 * Dagger factory that wraps the cache-reading directory use case in a new DisplayDirectoryLoader
 * on each get call.
 */
package app.display;

import javax.inject.Provider;

import dagger.internal.Factory;

import directory.DirectoryFromCacheUseCase;

public final class CacheLoaderProvider implements Factory {

	private final Provider provider;

	public CacheLoaderProvider(Provider provider) {
		this.provider = provider;
	}

	public static CacheLoaderProvider create(Provider provider) {
		return new CacheLoaderProvider(provider);
	}

	/**
	 * Static entry point for building the loader from an already resolved use case, without going
	 * through a provider.
	 */
	public static DisplayDirectoryLoader createLoader(DirectoryFromCacheUseCase delegate) {
		return new DisplayDirectoryLoader(delegate);
	}

	@Override
	public DisplayDirectoryLoader get() {
		return createLoader((DirectoryFromCacheUseCase) provider.get());
	}
}
