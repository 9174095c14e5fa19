/*
 * Builds EncryptedRemoteFileManager instances for Dagger from twelve providers, one per
 * constructor argument. create stores the providers once. Each get() then asks every provider but
 * one for its value, in constructor order, and hands the values to newInstance, which calls the
 * constructor directly. The cached remote file manager is the exception: its Provider itself is
 * passed through rather than a resolved object, so the manager receives a handle it can query
 * later instead of an instance fixed when it is built.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedRemoteFileManager_Factory
        implements Factory<EncryptedRemoteFileManager> {
    /**
     * Each field holds a Provider, not a value, so nothing is resolved until get() runs; whether a
     * call yields a shared or a fresh object depends on the binding behind that provider.
     */
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

    private final Provider<EncryptionManager> encryptionManagerProvider;

    private final Provider<ApiClientWrapper> apiClientWrapperProvider;

    private final Provider<IRemoteFileManager> remoteFileManagerProvider;

    private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

    private final Provider<PidRepository> pidRepositoryProvider;

    private final Provider<EvmelixPathUtils> evmelixPathUtilsProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<IFavoritesController> favoritesControllerProvider;

    /**
     * Supplies the EvmelixPathProvider; unlike the other fields, its name does not repeat the
     * type, so match it by position when editing the argument lists.
     */
    private final Provider<EvmelixPathProvider> pathProvider;

    /**
     * Kept as a Provider all the way into the constructor; see get().
     */
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created when the
     * factory itself is built.
     */
    public EncryptedRemoteFileManager_Factory(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<IRemoteFileManager> remoteFileManagerProvider, Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider, Provider<PidRepository> pidRepositoryProvider, Provider<EvmelixPathUtils> evmelixPathUtilsProvider, Provider<CacheManager> cacheManagerProvider, Provider<IFavoritesController> favoritesControllerProvider, Provider<EvmelixPathProvider> pathProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<Logger> loggerProvider) {
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
        this.encryptionManagerProvider = encryptionManagerProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.remoteFileManagerProvider = remoteFileManagerProvider;
        this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
        this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.pathProvider = pathProvider;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public EncryptedRemoteFileManager get() {
        // Calls get() on eleven providers in argument order, so a provider that throws stops
        // construction before the constructor runs; cachedRemoteFileMgrProvider is passed as it
        // is, so no ICachedRemoteFileMgr is obtained here.
        return newInstance(fileInfoDecoratorProvider.get(), encryptionManagerProvider.get(), apiClientWrapperProvider.get(), remoteFileManagerProvider.get(), remoteFileInfoRepositoryProvider.get(), pidRepositoryProvider.get(), evmelixPathUtilsProvider.get(), cacheManagerProvider.get(), favoritesControllerProvider.get(), pathProvider.get(), cachedRemoteFileMgrProvider, loggerProvider.get());
    }

    /**
     * Static entry point for building the factory; it wraps the constructor and adds no checks, so
     * a null provider only shows up later as a NullPointerException in get().
     */
    public static EncryptedRemoteFileManager_Factory create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<ApiClientWrapper> apiClientWrapperProvider, Provider<IRemoteFileManager> remoteFileManagerProvider, Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider, Provider<PidRepository> pidRepositoryProvider, Provider<EvmelixPathUtils> evmelixPathUtilsProvider, Provider<CacheManager> cacheManagerProvider, Provider<IFavoritesController> favoritesControllerProvider, Provider<EvmelixPathProvider> pathProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<Logger> loggerProvider) {
        return new EncryptedRemoteFileManager_Factory(fileInfoDecoratorProvider, encryptionManagerProvider, apiClientWrapperProvider, remoteFileManagerProvider, remoteFileInfoRepositoryProvider, pidRepositoryProvider, evmelixPathUtilsProvider, cacheManagerProvider, favoritesControllerProvider, pathProvider, cachedRemoteFileMgrProvider, loggerProvider);
    }

    /**
     * Lets callers that already hold the eleven resolved values build the manager without going
     * through the providers; the eleventh argument must still be a Provider because the
     * constructor expects one.
     */
    public static EncryptedRemoteFileManager newInstance(IFileInfoDecorator fileInfoDecorator, EncryptionManager encryptionManager, ApiClientWrapper apiClientWrapper, IRemoteFileManager remoteFileManager, RemoteFileInfoRepository remoteFileInfoRepository, PidRepository pidRepository, EvmelixPathUtils evmelixPathUtils, CacheManager cacheManager, IFavoritesController favoritesController, EvmelixPathProvider pathProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Logger logger) {
        return new EncryptedRemoteFileManager(fileInfoDecorator, encryptionManager, apiClientWrapper, remoteFileManager, remoteFileInfoRepository, pidRepository, evmelixPathUtils, cacheManager, favoritesController, pathProvider, cachedRemoteFileMgrProvider, logger);
    }
}
