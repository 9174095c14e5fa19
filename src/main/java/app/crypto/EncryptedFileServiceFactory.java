/*
 * Dagger factory that builds EncryptedFileService instances from eleven providers. get() resolves
 * ten of them on each call and passes the RemoteStorage provider through unresolved, so the
 * service looks storage up on each use rather than at construction. The static create and
 * newInstance methods give wiring code two entry points: the first builds this factory, the second
 * builds a service from objects already resolved.
 */
package app.crypto;

import javax.inject.Provider;

import dagger.internal.Factory;


import app.directory.keys.ItemProcessorFactory;

import app.di.factories3.ParamFactory;

import app.favorites2.UserFolderEncryptedCleanup;

import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;

import app.storage3.RemoteStorage;

import encryption.PresenterCreator;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import settings.keys.CipherTransform;

public final class EncryptedFileServiceFactory implements Factory<EncryptedFileService> {
    /**
     * Each provider stays unresolved until get() runs, and every call to get() calls them again.
     */
    private final Provider<EncryptionManager> encryptionManagerProvider;
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<FileQueryService> fileQueryServiceProvider;
    private final Provider<RemoteResourceService> remoteResourceServiceProvider;
    private final Provider<ServiceLocator> serviceLocatorProvider;
    private final Provider<CipherTransform> cipherTransformProvider;
    private final Provider<UserFolderEncryptedCleanup> userFolderEncryptedCleanupProvider;
    private final Provider<ItemProcessorFactory> itemProcessorFactoryProvider;
    private final Provider<PresenterCreator> presenterCreatorProvider;
    private final Provider<ParamFactory> paramFactoryProvider;
    /**
     * Kept as a Provider and handed over as is; the service calls get() on it whenever it needs
     * storage.
     */
    private final Provider<RemoteStorage> rootProvider;

    /**
     * Stores providers only; nothing is resolved or created here.
     */
    public EncryptedFileServiceFactory(Provider<EncryptionManager> encryptionManagerProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<FileQueryService> fileQueryServiceProvider, Provider<RemoteResourceService> remoteResourceServiceProvider, Provider<ServiceLocator> serviceLocatorProvider, Provider<CipherTransform> cipherTransformProvider, Provider<UserFolderEncryptedCleanup> userFolderEncryptedCleanupProvider, Provider<ItemProcessorFactory> itemProcessorFactoryProvider, Provider<PresenterCreator> presenterCreatorProvider, Provider<ParamFactory> paramFactoryProvider, Provider<RemoteStorage> rootProvider) {
        this.encryptionManagerProvider = encryptionManagerProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.fileQueryServiceProvider = fileQueryServiceProvider;
        this.remoteResourceServiceProvider = remoteResourceServiceProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.cipherTransformProvider = cipherTransformProvider;
        this.userFolderEncryptedCleanupProvider = userFolderEncryptedCleanupProvider;
        this.itemProcessorFactoryProvider = itemProcessorFactoryProvider;
        this.presenterCreatorProvider = presenterCreatorProvider;
        this.paramFactoryProvider = paramFactoryProvider;
        this.rootProvider = rootProvider;
    }

    /**
     * Static form of the constructor, taking the same providers in the same order.
     */
    public static EncryptedFileServiceFactory create(Provider<EncryptionManager> encryptionManagerProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<FileQueryService> fileQueryServiceProvider, Provider<RemoteResourceService> remoteResourceServiceProvider, Provider<ServiceLocator> serviceLocatorProvider, Provider<CipherTransform> cipherTransformProvider, Provider<UserFolderEncryptedCleanup> userFolderEncryptedCleanupProvider, Provider<ItemProcessorFactory> itemProcessorFactoryProvider, Provider<PresenterCreator> presenterCreatorProvider, Provider<ParamFactory> paramFactoryProvider, Provider<RemoteStorage> rootProvider) {
        return new EncryptedFileServiceFactory(encryptionManagerProvider, apiClientWrapperProvider, fileQueryServiceProvider, remoteResourceServiceProvider, serviceLocatorProvider, cipherTransformProvider, userFolderEncryptedCleanupProvider, itemProcessorFactoryProvider, presenterCreatorProvider, paramFactoryProvider, rootProvider);
    }

    /**
     * Builds a service directly from resolved objects; only the storage argument stays a Provider.
     * The argument order matches EncryptedFileService's constructor parameter for parameter, so
     * swapping two arguments of the same type would silently miswire it.
     */
    public static EncryptedFileService newInstance(EncryptionManager encryptionManager, ApiClientWrapper apiClientWrapper, FileQueryService fileQueryService, RemoteResourceService remoteResourceService, ServiceLocator serviceLocator, CipherTransform cipherTransform, UserFolderEncryptedCleanup userFolderEncryptedCleanup, ItemProcessorFactory itemProcessorFactory, PresenterCreator presenterCreator, ParamFactory paramFactory, Provider<RemoteStorage> rootProvider) {
        return new EncryptedFileService(encryptionManager, apiClientWrapper, fileQueryService, remoteResourceService, serviceLocator, cipherTransform, userFolderEncryptedCleanup, itemProcessorFactory, presenterCreator, paramFactory, rootProvider);
    }

    /**
     * Builds a new service on every call; nothing is cached here, so callers wanting one shared
     * instance must keep it themselves.
     */
    @Override
    public EncryptedFileService get() {
        return newInstance(this.encryptionManagerProvider.get(), this.apiClientWrapperProvider.get(), this.fileQueryServiceProvider.get(), this.remoteResourceServiceProvider.get(), this.serviceLocatorProvider.get(), this.cipherTransformProvider.get(), this.userFolderEncryptedCleanupProvider.get(), this.itemProcessorFactoryProvider.get(), this.presenterCreatorProvider.get(), this.paramFactoryProvider.get(), this.rootProvider);
    }
}
