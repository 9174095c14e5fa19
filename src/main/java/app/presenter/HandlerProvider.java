/*
 * Builds a new UploadCleanupAction on each get() from four providers, resolved at that moment in
 * order: remote resource service, overwrite-file factory, cache cleaner composite and upload job
 * offset repository. The static create accepts those four directly.
 */
package app.presenter;

import dagger.internal.Factory;

import app.cache.cleanup.CacheCleanerComposite;
import app.fileinfo.UploadJobOffsetRepository;
import upload.OverwriteFavoriteFileFactory;
import app.remote.api.RemoteResourceService;

public final class HandlerProvider implements Factory{
    /**
     * The field names don't match their contents; each field feeds the create argument at the same
     * position.
     */
    private final javax.inject.Provider clientSource;
    private final javax.inject.Provider cacheSource;
    private final javax.inject.Provider configSource;
    private final javax.inject.Provider loggerSource;

    public HandlerProvider(javax.inject.Provider clientSource, javax.inject.Provider cacheSource, javax.inject.Provider configSource, javax.inject.Provider loggerSource) {
        this.clientSource = clientSource;
        this.cacheSource = cacheSource;
        this.configSource = configSource;
        this.loggerSource = loggerSource;
    }

    public static HandlerProvider of(javax.inject.Provider clientSource, javax.inject.Provider cacheSource, javax.inject.Provider configSource, javax.inject.Provider loggerSource) {
        return new HandlerProvider(clientSource, cacheSource, configSource, loggerSource);
    }

    public static UploadCleanupAction create(RemoteResourceService clientService, OverwriteFavoriteFileFactory cacheFactory, CacheCleanerComposite cacheComposite, UploadJobOffsetRepository offsetRepository) {
        return new UploadCleanupAction(clientService, cacheFactory, cacheComposite, offsetRepository);
    }

    @Override
    public UploadCleanupAction get() {
        // All four providers are resolved per call, so each action receives whatever instances the
        // bindings return then. A provider of the wrong type fails at its cast.
        return create(
            (RemoteResourceService) this.clientSource.get(),
            (OverwriteFavoriteFileFactory) this.cacheSource.get(),
            (CacheCleanerComposite) this.configSource.get(),
            (UploadJobOffsetRepository) this.loggerSource.get()
        );
    }
}
