package predicates;

import Ap.e_2;

import app.storage3.RemoteStorage;

/**
 * Builds a new CachedRemoteFileFilter on each get(), reading remote storage from its provider.
 */
public final class ContentLoaderProvider implements e_2 {
    private final Qr.a_2 remoteStorageProvider;

    public ContentLoaderProvider(Qr.a_2 remoteStorageProvider) {
        this.remoteStorageProvider = remoteStorageProvider;
    }

    public static ContentLoaderProvider of(Qr.a_2 remoteStorageProvider) {
        return new ContentLoaderProvider(remoteStorageProvider);
    }

    @Override
    public CachedRemoteFileFilter get() {
        return create((RemoteStorage) remoteStorageProvider.get());
    }

    public static CachedRemoteFileFilter create(RemoteStorage remoteStorageProvider) {
        return new CachedRemoteFileFilter(remoteStorageProvider);
    }
}
