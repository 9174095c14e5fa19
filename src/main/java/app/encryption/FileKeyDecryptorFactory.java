/*
 * Dagger factory that builds a new FileKeyDecryptor from an API client, a service locator, remote
 * storage and a key cache. Each get call draws all four from its providers; newInstance builds
 * directly from ready values.
 */
package app.encryption;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileKeyDecryptorFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public FileKeyDecryptorFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static FileKeyDecryptorFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new FileKeyDecryptorFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Parameters follow the FileKeyDecryptor constructor order exactly: API client, service
     * locator, storage, cache.
     */
    public static FileKeyDecryptor newInstance(ApiClientWrapper apiClientWrapper, ServiceLocator serviceLocator, RemoteStorage remoteStorage, Closeable closeable) {
        return new FileKeyDecryptor(apiClientWrapper, serviceLocator, remoteStorage, closeable);
    }

    @Override
    public FileKeyDecryptor get() {
        // Provider order must be client, locator, storage, cache; the raw providers are cast, so a
        // mismatch throws ClassCastException at runtime.
        return newInstance((ApiClientWrapper) firstProvider.get(), (ServiceLocator) secondProvider.get(), (RemoteStorage) thirdProvider.get(), (Closeable) fourthProvider.get());
    }
}
