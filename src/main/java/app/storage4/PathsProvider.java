/*
 * Builds FilePaths for a given file entry, resolving the directory provider and path normalizer
 * from their providers at each create call.
 */
package app.storage4;

import javax.inject.Provider;
import app.common.PathNormalizer;
import app.model.FileInfo2;
import settings.keys.PathProvider;

public final class PathsProvider {

	private final Provider storageProvider;
	private final Provider resolverProvider;

	public PathsProvider(Provider storageProvider, Provider resolverProvider) {
		this.storageProvider = storageProvider;
		this.resolverProvider = resolverProvider;
	}

	public static PathsProvider create(Provider storageProvider, Provider resolverProvider) {
		return new PathsProvider(storageProvider, resolverProvider);
	}

	/**
	 * Static form for callers that already hold a resolved directory provider and normalizer.
	 */
	public static FilePaths createPaths(FileInfo2 node, PathProvider dirs, PathNormalizer resolver) {
		return new FilePaths(node, dirs, resolver);
	}

	/**
	 * Both providers are resolved again on every call, so each result uses whatever they return at
	 * that moment.
	 */
	public FilePaths create(FileInfo2 node) {
		return createPaths(node, ((PathProvider) storageProvider.get()), (PathNormalizer) resolverProvider.get());
	}

}
