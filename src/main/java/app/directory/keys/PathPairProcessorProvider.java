/*
 * Dagger Factory that builds a new PathPairProcessor on every get, from a CipherTransform and a
 * RemoteResourceService supplied through raw providers.
 */
package app.directory.keys;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remote.api.RemoteResourceService;

import settings.keys.CipherTransform;

public final class PathPairProcessorProvider implements Factory {
    private final Provider sourceResolverProvider;
    private final Provider entryLoaderProvider;

    public PathPairProcessorProvider(final Provider sourceResolverProvider, final Provider entryLoaderProvider) {
        this.sourceResolverProvider = sourceResolverProvider;
        this.entryLoaderProvider = entryLoaderProvider;
    }

    /**
     * Argument order is the resolver first, then the loader; both share the Provider type, so a swap
     * would compile.
     */
    public static PathPairProcessorProvider of(final Provider sourceResolverProvider, final Provider entryLoaderProvider) {
        return new PathPairProcessorProvider(sourceResolverProvider, entryLoaderProvider);
    }

    public static PathPairProcessor newProcessor(final CipherTransform sourceResolver, final RemoteResourceService entryLoader) {
        return new PathPairProcessor(sourceResolver, entryLoader);
    }

    @Override
    public PathPairProcessor get() {
        // Each get calls both providers once; the processor creates its hidden-path predicate and
        // encrypted-folder filter itself, so these two are its only injected parts: the resolver
        // transforms each path before lookup, and the loader fetches entries through getThumbnail.
        return newProcessor((CipherTransform) this.sourceResolverProvider.get(), (RemoteResourceService) this.entryLoaderProvider.get());
    }
}
