/*
 * Produces EncryptedFileDeleter objects for a file and an API client, filling in a
 * CipherTransform, RemoteStorage, Closeable and EncryptedFileFilter from four raw Providers. build
 * calls get on each Provider every time and casts the result. Type mismatches therefore surface
 * there rather than at construction.
 */
package app.evrimex.move;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.encrypt.filter.EncryptedFileFilter;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import settings.keys.CipherTransform;

public final class ViewBuilder {
    private final Provider transformProvider;

    private final Provider storageProvider;

    private final Provider storeProvider;

    private final Provider filterProvider;

    public ViewBuilder(Provider transformProvider, Provider storageProvider,
                        Provider filesProvider, Provider filterProvider) {
        this.transformProvider = transformProvider;
        this.storageProvider = storageProvider;
        // Stored under a different name than its constructor parameter; build reads it to get the
        // Closeable.
        this.storeProvider = filesProvider;
        this.filterProvider = filterProvider;
    }

    public static ViewBuilder create(Provider transformProvider,
                                      Provider storageProvider, Provider filesProvider, Provider filterProvider) {
        return new ViewBuilder(transformProvider, storageProvider, filesProvider, filterProvider);
    }

    public static EncryptedFileDeleter newInstance(FileInfo2 file,
                                                   ApiClientWrapper handler, CipherTransform transformProvider,
                                                   RemoteStorage storageProvider, Closeable filesProvider,
                                                   EncryptedFileFilter filterProvider) {
        return new EncryptedFileDeleter(file, handler, transformProvider,
                storageProvider, filesProvider, filterProvider);
    }

    /**
     * transformProvider yields the CipherTransform, storageProvider the RemoteStorage,
     * storeProvider the Closeable and filterProvider the EncryptedFileFilter; the casts fix this
     * mapping.
     */
    public EncryptedFileDeleter build(FileInfo2 file, ApiClientWrapper handler) {
        return newInstance(file, handler, (CipherTransform) transformProvider.get(),
                (RemoteStorage) storageProvider.get(),
                (Closeable) storeProvider.get(), (EncryptedFileFilter) filterProvider.get());
    }
}
