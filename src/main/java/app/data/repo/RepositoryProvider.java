/*
 * Dagger factory that builds a FileSyncRepository from a RemoteResourceService and a
 * RemoteFileService. Each is resolved from its own raw provider inside get() and passed to create,
 * which returns a new repository every time.
 */
package app.data.repo;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.remote.api.RemoteFileService;

import app.remote.api.RemoteResourceService;

public final class RepositoryProvider implements Factory {
    private final Provider remoteFileServiceProvider;
    private final Provider remoteResourceServiceProvider;

    /**
     * The resource-service provider comes first here, though its field is declared second; of()
     * and create keep that order.
     */
    public RepositoryProvider(Provider remoteResourceServiceProvider, Provider remoteFileServiceProvider) {
        this.remoteResourceServiceProvider = remoteResourceServiceProvider;
        this.remoteFileServiceProvider = remoteFileServiceProvider;
    }

    public static RepositoryProvider of(Provider remoteResourceServiceProvider, Provider remoteFileServiceProvider) {
        return new RepositoryProvider(remoteResourceServiceProvider, remoteFileServiceProvider);
    }

    public static FileSyncRepository create(RemoteResourceService remoteResourceService, RemoteFileService remoteFileService) {
        return new FileSyncRepository(remoteResourceService, remoteFileService);
    }

    @Override
    public FileSyncRepository get() {
        return create((RemoteResourceService) remoteResourceServiceProvider.get(), (RemoteFileService) remoteFileServiceProvider.get());
    }
}
