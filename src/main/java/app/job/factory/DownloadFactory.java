/*
 * A dagger factory that creates a new EncryptedDirNameProvider on each get call. It resolves a
 * RemoteResourceService and a Closeable store from two raw providers and casts them.
 */
package app.job.factory;

import dagger.internal.Factory;
import app.common.Closeable;
import app.remote.api.RemoteResourceService;

/**
 * The class implements the raw Factory type, so the narrower return type of get only shows to
 * callers that hold this class directly.
 */
public final class DownloadFactory implements Factory {

    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider storeProvider;

    public DownloadFactory(javax.inject.Provider clientProvider, javax.inject.Provider storeProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    public static DownloadFactory create(javax.inject.Provider clientProvider, javax.inject.Provider storeProvider) {
        return new DownloadFactory(clientProvider, storeProvider);
    }

    public static EncryptedDirNameProvider newDownload(
            RemoteResourceService client, Closeable store) {
        return new EncryptedDirNameProvider(client, store);
    }

    @Override
    public EncryptedDirNameProvider get() {
        return newDownload((RemoteResourceService) clientProvider.get(), (Closeable) storeProvider.get());
    }
}
