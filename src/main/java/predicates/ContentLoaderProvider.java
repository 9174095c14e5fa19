/*
 * Dagger factory for CachedRemoteFileFilter. Each get fetches a RemoteStorage from its provider,
 * casts it, and passes it to the static create, which wraps it in a new filter. Nothing is kept
 * between calls.
 */
package predicates;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.storage3.RemoteStorage;

public final class ContentLoaderProvider implements Factory {
    private final Provider remoteStorageProvider;

    public ContentLoaderProvider(Provider remoteStorageProvider) {
        this.remoteStorageProvider = remoteStorageProvider;
    }

    public static ContentLoaderProvider of(Provider remoteStorageProvider) {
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
