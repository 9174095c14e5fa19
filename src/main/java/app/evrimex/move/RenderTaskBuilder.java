/*
 * Creates EncryptedMoveHandler objects for moving a current FileInfo2 to a target, supplying seven
 * dependencies from raw Providers. The constructor and create only store the Providers. build
 * calls get on each one for every handler and casts the result to the matching newInstance
 * parameter type. A Provider of the wrong type therefore fails with ClassCastException at build
 * time.
 */
package app.evrimex.move;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.crypto.EncryptionManager;
import app.directory.keys.EncryptedDirectoryResolver;
import app.download2.TransferFactory;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;

public final class RenderTaskBuilder {
    private final Provider apiProvider;

    private final Provider executorProvider;

    private final Provider managerProvider;

    /**
     * Supplies the RemoteStorage, per the cast in build.
     */
    private final Provider localeProvider;

    private final Provider enumsProvider;

    private final Provider storeProvider;

    /**
     * Supplies the EncryptedDirectoryResolver used by build.
     */
    private final Provider providerCallbacks;

    public RenderTaskBuilder(Provider apiProvider, Provider executorProvider,
                             Provider managerProvider, Provider localeProvider, Provider enumsProvider,
                             Provider storeProvider, Provider providerCallbacks) {
        this.apiProvider = apiProvider;
        this.executorProvider = executorProvider;
        this.managerProvider = managerProvider;
        this.localeProvider = localeProvider;
        this.enumsProvider = enumsProvider;
        this.storeProvider = storeProvider;
        this.providerCallbacks = providerCallbacks;
    }

    public static RenderTaskBuilder create(Provider apiProvider, Provider executorProvider,
                                           Provider managerProvider, Provider localeProvider, Provider enumsProvider,
                                           Provider storeProvider, Provider providerCallbacks) {
        return new RenderTaskBuilder(apiProvider, executorProvider, managerProvider, localeProvider,
                enumsProvider, storeProvider, providerCallbacks);
    }

    public static EncryptedMoveHandler newInstance(FileInfo2 current, FileInfo2 target,
                                                   ApiClientWrapper apiManager, ServiceLocator requestExecutor, EncryptionManager managers,
                                                   RemoteStorage enums, Closeable storeProvider,
                                                   TransferFactory localeProvider, EncryptedDirectoryResolver providerCallbacks) {
        return new EncryptedMoveHandler(current, target, apiManager,
                requestExecutor, managers, enums, storeProvider, localeProvider, providerCallbacks);
    }

    /**
     * Providers are matched by position, not by name: apiProvider gives the ApiClientWrapper,
     * executorProvider the ServiceLocator, managerProvider the EncryptionManager, localeProvider
     * the RemoteStorage, enumsProvider the Closeable, storeProvider the TransferFactory and
     * providerCallbacks the EncryptedDirectoryResolver. Changing constructor arguments without
     * matching these casts breaks the wiring.
     */
    public EncryptedMoveHandler build(FileInfo2 current, FileInfo2 target) {
        return newInstance(current, target, (ApiClientWrapper) apiProvider.get(),
                (ServiceLocator) executorProvider.get(),
                (EncryptionManager) managerProvider.get(), (RemoteStorage) localeProvider.get(),
                (Closeable) enumsProvider.get(),
                (TransferFactory) storeProvider.get(), (EncryptedDirectoryResolver) providerCallbacks.get());
    }
}
