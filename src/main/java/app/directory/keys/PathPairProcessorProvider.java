package app.directory.keys;

import Ap.e_2;

import Qr.a_2;

import app.remote.api.RemoteResourceService;

import settings.keys.CipherTransform;

/**
 * Creates a new PathPairProcessor on every get call from the two resolved dependencies.
 */
public final class PathPairProcessorProvider implements e_2 {
    private final a_2 sourceResolverProvider;
    private final a_2 entryLoaderProvider;

    public PathPairProcessorProvider(final a_2 sourceResolverProvider, final a_2 entryLoaderProvider) {
        this.sourceResolverProvider = sourceResolverProvider;
        this.entryLoaderProvider = entryLoaderProvider;
    }

    /**
     * Argument order is the resolver first, then the loader; both share the a_2 type, so a swap
     * would compile.
     */
    public static PathPairProcessorProvider of(final a_2 provider, final a_2 provider2) {
        return new PathPairProcessorProvider(provider, provider2);
    }

    public static PathPairProcessor newProcessor(final CipherTransform sourceResolver, final RemoteResourceService entryLoader) {
        return new PathPairProcessor(sourceResolver, entryLoader);
    }

    @Override
    public PathPairProcessor get() {
        return newProcessor((CipherTransform) this.sourceResolverProvider.get(), (RemoteResourceService) this.entryLoaderProvider.get());
    }
}
