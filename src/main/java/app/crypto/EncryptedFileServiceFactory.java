package app.crypto;

import Ap.e_2;

import app.directory.keys.ItemProcessorFactory;

import app.di.factories3.ParamFactory;

import app.favorites2.UserFolderEncryptedCleanup;

import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;

import app.storage3.RemoteStorage;

import encryption.PresenterCreator;

import k9.ApiClientWrapper;

import settings.keys.CipherTransform;

/**
 * Builds a new EncryptedFileService per get(), resolving ten providers at call time.
 */
public final class EncryptedFileServiceFactory implements e_2<EncryptedFileService> {
    private final Qr.a_2<EncryptionManager> encryptionManagerProvider;
    private final Qr.a_2<ApiClientWrapper> apiClientWrapperProvider;
    private final Qr.a_2<FileQueryService> fileQueryServiceProvider;
    private final Qr.a_2<RemoteResourceService> remoteResourceServiceProvider;
    private final Qr.a_2<ServiceLocator> serviceLocatorProvider;
    private final Qr.a_2<CipherTransform> cipherTransformProvider;
    private final Qr.a_2<UserFolderEncryptedCleanup> userFolderEncryptedCleanupProvider;
    private final Qr.a_2<ItemProcessorFactory> itemProcessorFactoryProvider;
    private final Qr.a_2<PresenterCreator> presenterCreatorProvider;
    private final Qr.a_2<ParamFactory> paramFactoryProvider;
    /**
     * Passed on as a provider, unresolved, so the service reads root storage only when it needs
     * it.
     */
    private final Qr.a_2<RemoteStorage> rootProvider;

    public EncryptedFileServiceFactory(Qr.a_2<EncryptionManager> provider, Qr.a_2<ApiClientWrapper> provider2, Qr.a_2<FileQueryService> provider3, Qr.a_2<RemoteResourceService> provider4, Qr.a_2<ServiceLocator> provider5, Qr.a_2<CipherTransform> provider6, Qr.a_2<UserFolderEncryptedCleanup> provider7, Qr.a_2<ItemProcessorFactory> provider8, Qr.a_2<PresenterCreator> provider9, Qr.a_2<ParamFactory> provider10, Qr.a_2<RemoteStorage> provider11) {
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

    public static EncryptedFileServiceFactory create(Qr.a_2<EncryptionManager> provider, Qr.a_2<ApiClientWrapper> provider2, Qr.a_2<FileQueryService> provider3, Qr.a_2<RemoteResourceService> provider4, Qr.a_2<ServiceLocator> provider5, Qr.a_2<CipherTransform> provider6, Qr.a_2<UserFolderEncryptedCleanup> provider7, Qr.a_2<ItemProcessorFactory> provider8, Qr.a_2<PresenterCreator> provider9, Qr.a_2<ParamFactory> provider10, Qr.a_2<RemoteStorage> provider11) {
        return new EncryptedFileServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Static factory for callers that already hold the resolved dependencies. The root storage
     * must still come as a provider.
     */
    public static EncryptedFileService newInstance(EncryptionManager encryptionManager, ApiClientWrapper apiClientWrapper, FileQueryService fileQueryService, RemoteResourceService remoteResourceService, ServiceLocator serviceLocator, CipherTransform cipherTransform, UserFolderEncryptedCleanup userFolderEncryptedCleanup, ItemProcessorFactory itemProcessorFactory, PresenterCreator presenterCreator, ParamFactory paramFactory, Qr.a_2<RemoteStorage> provider) {
        return new EncryptedFileService(encryptionManager, apiClientWrapper, fileQueryService, remoteResourceService, serviceLocator, cipherTransform, userFolderEncryptedCleanup, itemProcessorFactory, presenterCreator, paramFactory, provider);
    }

    @Override
    public EncryptedFileService get() {
        // Every dependency but root storage is read here, once per call. Root storage is handed
        // over as its provider and read later by the service.
        return newInstance((EncryptionManager) this.encryptionManagerProvider.get(), (ApiClientWrapper) this.apiClientWrapperProvider.get(), (FileQueryService) this.fileQueryServiceProvider.get(), (RemoteResourceService) this.remoteResourceServiceProvider.get(), (ServiceLocator) this.serviceLocatorProvider.get(), (CipherTransform) this.cipherTransformProvider.get(), (UserFolderEncryptedCleanup) this.userFolderEncryptedCleanupProvider.get(), (ItemProcessorFactory) this.itemProcessorFactoryProvider.get(), (PresenterCreator) this.presenterCreatorProvider.get(), (ParamFactory) this.paramFactoryProvider.get(), this.rootProvider);
    }
}
