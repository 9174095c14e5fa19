package app.data.repo;

import Ap.e_2;

import app.remote.api.RemoteFileService;

import app.remote.api.RemoteResourceService;

/**
 * Builds FileSyncRepository. The resource service comes first, although the fields are declared in
 * the other order.
 */
public final class RepositoryProvider implements e_2 {
    private final Qr.a_2 remoteFileServiceProvider;
    private final Qr.a_2 remoteResourceServiceProvider;

    public RepositoryProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        // The first argument is the resource service and the second the file service.
        this.remoteResourceServiceProvider = provider;
        this.remoteFileServiceProvider = provider2;
    }

    public static RepositoryProvider of(Qr.a_2 provider, Qr.a_2 provider2) {
        return new RepositoryProvider(provider, provider2);
    }

    public static FileSyncRepository create(RemoteResourceService remoteResourceService, RemoteFileService remoteFileService) {
        return new FileSyncRepository(remoteResourceService, remoteFileService);
    }

    @Override
    public FileSyncRepository get() {
        // Each call builds a new repository with dependencies fetched again.
        return create((RemoteResourceService) remoteResourceServiceProvider.get(), (RemoteFileService) remoteFileServiceProvider.get());
    }
}
