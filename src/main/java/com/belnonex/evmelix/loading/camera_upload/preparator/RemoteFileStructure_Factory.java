/*
 * Builds RemoteFileStructure instances for Dagger from providers of the cached remote file
 * manager, the ApiClientWrapper and the PidRepository. get() resolves the three providers and
 * passes the values to newInstance, while create only wraps providers in a new factory.
 */
package com.belnonex.evmelix.loading.camera_upload.preparator;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFileStructure_Factory implements Factory<RemoteFileStructure> {
    /**
     * Nothing is resolved when the factory is built; each get() asks every provider again.
     */
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<PidRepository> pidRepositoryProvider;

    public RemoteFileStructure_Factory(
            Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider) {
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
    }

    /**
     * Returns a new RemoteFileStructure each time, since newInstance always calls new.
     */
    @Override
    public RemoteFileStructure get() {
        return newInstance(cachedRemoteFileMgrProvider.get(),
                apiClientWrapperProvider.get(),
                pidRepositoryProvider.get());
    }

    public static RemoteFileStructure_Factory create(
            Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider) {
        return new RemoteFileStructure_Factory(cachedRemoteFileMgrProvider,
                apiClientWrapperProvider,
                pidRepositoryProvider);
    }

    /**
     * Can call RemoteFileStructure's package-private constructor only because this factory is in
     * the same package, so moving either class would break that access.
     */
    public static RemoteFileStructure newInstance(ICachedRemoteFileMgr cachedRemoteFileMgr,
                                                  ApiClientWrapper apiClientWrapper,
                                                  PidRepository pidRepository) {
        return new RemoteFileStructure(cachedRemoteFileMgr, apiClientWrapper, pidRepository);
    }
}
