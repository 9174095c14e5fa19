/*
 * Supplies the @Default IRemoteFileManager by delegating to
 * RemoteFilesScreenModule.provideDefaultIRemoteFileManager. It holds the module and providers for
 * the API client and the PidRepository, resolves both on each get(), and rejects a null result
 * from the module method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.repository.PidRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory
    implements Factory<IRemoteFileManager>
{

    /**
     * Module instance whose provider method performs the actual construction; get() passes it to
     * the static helper.
     */
    private final RemoteFilesScreenModule module;
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<PidRepository> pidRepositoryProvider;

    public RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory(
            RemoteFilesScreenModule module,
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider
    ) {
        this.module = module;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
    }

    @Override
    public IRemoteFileManager get() {
        // Nothing is cached here. Every get() resolves both providers and builds a new
        // RemoteFileManager, which matches the unscoped module method.
        return provideDefaultIRemoteFileManager(module, apiClientWrapperProvider.get(), pidRepositoryProvider.get());
    }

    public static RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory create(
            RemoteFilesScreenModule module,
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider
    ) {
        return new RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory(
                module,
                apiClientWrapperProvider,
                pidRepositoryProvider
        );
    }

    public static IRemoteFileManager provideDefaultIRemoteFileManager(
            RemoteFilesScreenModule instance,
            ApiClientWrapper apiClientWrapper,
            PidRepository pidRepository
    ) {

        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers never receive a null manager.
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultIRemoteFileManager(apiClientWrapper, pidRepository));
    }
}
