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

/**
 * Builds a new EncryptedFileService per get(), resolving ten providers at call time.
 */
public final class EncryptedFileServiceFactory implements Factory<EncryptedFileService> {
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
     * Passed on as a provider, unresolved, so the service reads root storage only when it needs
     * it.
     */
    private final Provider<RemoteStorage> rootProvider;

    public EncryptedFileServiceFactory(Provider<EncryptionManager> provider, Provider<ApiClientWrapper> provider2, Provider<FileQueryService> provider3, Provider<RemoteResourceService> provider4, Provider<ServiceLocator> provider5, Provider<CipherTransform> provider6, Provider<UserFolderEncryptedCleanup> provider7, Provider<ItemProcessorFactory> provider8, Provider<PresenterCreator> provider9, Provider<ParamFactory> provider10, Provider<RemoteStorage> provider11) {
        this.encryptionManagerProvider = provider;
        this.apiClientWrapperProvider = provider2;
        this.fileQueryServiceProvider = provider3;
        this.remoteResourceServiceProvider = provider4;
        this.serviceLocatorProvider = provider5;
        this.cipherTransformProvider = provider6;
        this.userFolderEncryptedCleanupProvider = provider7;
        this.itemProcessorFactoryProvider = provider8;
        this.presenterCreatorProvider = provider9;
        this.paramFactoryProvider = provider10;
        this.rootProvider = provider11;
    }

    public static EncryptedFileServiceFactory create(Provider<EncryptionManager> provider, Provider<ApiClientWrapper> provider2, Provider<FileQueryService> provider3, Provider<RemoteResourceService> provider4, Provider<ServiceLocator> provider5, Provider<CipherTransform> provider6, Provider<UserFolderEncryptedCleanup> provider7, Provider<ItemProcessorFactory> provider8, Provider<PresenterCreator> provider9, Provider<ParamFactory> provider10, Provider<RemoteStorage> provider11) {
        return new EncryptedFileServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Static factory for callers that already hold the resolved dependencies. The root storage
     * must still come as a provider.
     */
    public static EncryptedFileService newInstance(EncryptionManager encryptionManager, ApiClientWrapper apiClientWrapper, FileQueryService fileQueryService, RemoteResourceService remoteResourceService, ServiceLocator serviceLocator, CipherTransform cipherTransform, UserFolderEncryptedCleanup userFolderEncryptedCleanup, ItemProcessorFactory itemProcessorFactory, PresenterCreator presenterCreator, ParamFactory paramFactory, Provider<RemoteStorage> provider) {
        return new EncryptedFileService(encryptionManager, apiClientWrapper, fileQueryService, remoteResourceService, serviceLocator, cipherTransform, userFolderEncryptedCleanup, itemProcessorFactory, presenterCreator, paramFactory, provider);
    }

    @Override
    public EncryptedFileService get() {
        // Every dependency but root storage is read here, once per call. Root storage is handed
        // over as its provider and read later by the service.
        return newInstance(this.encryptionManagerProvider.get(), this.apiClientWrapperProvider.get(), this.fileQueryServiceProvider.get(), this.remoteResourceServiceProvider.get(), this.serviceLocatorProvider.get(), this.cipherTransformProvider.get(), this.userFolderEncryptedCleanupProvider.get(), this.itemProcessorFactoryProvider.get(), this.presenterCreatorProvider.get(), this.paramFactoryProvider.get(), this.rootProvider);
    }
}
