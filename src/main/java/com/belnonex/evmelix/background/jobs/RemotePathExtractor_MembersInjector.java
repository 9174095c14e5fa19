/*
 * A Dagger members injector that fills the five @Inject fields of RemotePathExtractor from their
 * providers. create and the constructor only store the providers. Each injectMembers call pulls
 * one instance from every provider and assigns it through a static per-field setter, so each
 * injection gets whatever scoping each provider applies. The static setters can also be called
 * alone to set a single field.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Instances keep their providers unchanged after construction and can serve any number of
 * injectMembers calls.
 */
public final class RemotePathExtractor_MembersInjector implements MembersInjector<RemotePathExtractor> {
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;
    /**
     * Despite lacking the Provider suffix, this holds the Provider of EvmelixPathProvider, not the
     * path provider itself.
     */
    private final Provider<EvmelixPathProvider> pathProvider;
    private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;
    private final Provider<CacheManager> cacheManagerProvider;

    public RemotePathExtractor_MembersInjector(Provider<ApiClientWrapper> apiClientWrapperProvider,
                                               Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
                                               Provider<EvmelixPathProvider> pathProvider,
                                               Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
                                               Provider<CacheManager> cacheManagerProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.pathProvider = pathProvider;
        this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    /**
     * A static factory equivalent to the constructor, taking the providers in the same order as
     * its parameter list.
     */
    public static MembersInjector<RemotePathExtractor> create(Provider<ApiClientWrapper> apiClientWrapperProvider,
                                                              Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
                                                              Provider<EvmelixPathProvider> pathProvider,
                                                              Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
                                                              Provider<CacheManager> cacheManagerProvider) {
        return new RemotePathExtractor_MembersInjector(apiClientWrapperProvider,
                cachedRemoteFileMgrProvider,
                pathProvider,
                encryptedRemoteFilePathPredicateProvider,
                cacheManagerProvider);
    }

    @Override
    public void injectMembers(RemotePathExtractor instance) {
        // Every get call runs on each injection and overwrites whatever value the field already
        // held.
        injectApiClientWrapper(instance, apiClientWrapperProvider.get());
        injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
        injectPathProvider(instance, pathProvider.get());
        injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
    }

    @Default
    public static void injectApiClientWrapper(RemotePathExtractor instance, ApiClientWrapper apiClientWrapper) {
        // Assigns the package-private field directly, which works only because this class sits in
        // the same package.
        instance.apiClientWrapper = apiClientWrapper;
    }

    public static void injectCachedRemoteFileMgr(RemotePathExtractor instance, ICachedRemoteFileMgr cachedRemoteFileMgr) {
        instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
    }

    public static void injectPathProvider(RemotePathExtractor instance, EvmelixPathProvider pathProvider) {
        instance.pathProvider = pathProvider;
    }

    public static void injectEncryptedRemoteFilePathPredicate(RemotePathExtractor instance, EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
        instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
    }

    public static void injectCacheManager(RemotePathExtractor instance, CacheManager cacheManager) {
        // Like the other setters, this stores its argument as given, including null.
        instance.cacheManager = cacheManager;
    }
}
