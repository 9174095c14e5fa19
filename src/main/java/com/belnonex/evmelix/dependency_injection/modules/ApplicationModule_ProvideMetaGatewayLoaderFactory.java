/*
 * Builds a MetaGatewayLoader from an ApiClientWrapper and a PidRepository. Each get() call
 * resolves both providers, API client first, then hands them with the module to the static
 * provideMetaGatewayLoader. That method delegates to ApplicationModule and throws if the module
 * returns null. Nothing is stored between calls.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.manager.meta_gateway.MetaGatewayLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMetaGatewayLoaderFactory implements Factory<MetaGatewayLoader> {

    private final ApplicationModule module;

    /**
     * Both providers are stored unresolved; a failure inside either one surfaces from get(), not
     * from the constructor.
     */
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<PidRepository> pidRepositoryProvider;

    public ApplicationModule_ProvideMetaGatewayLoaderFactory(final ApplicationModule aModule,
                                                             final Provider<ApiClientWrapper> aApiClientWrapperProvider,
                                                             final Provider<PidRepository> aPidRepositoryProvider) {
        module = aModule;
        apiClientWrapperProvider = aApiClientWrapperProvider;
        pidRepositoryProvider = aPidRepositoryProvider;
    }

    @Override
    public MetaGatewayLoader get() {
        return provideMetaGatewayLoader(module, apiClientWrapperProvider.get(), pidRepositoryProvider.get());
    }

    /**
     * Argument order matches the constructor: API client provider before PID repository provider.
     */
    public static ApplicationModule_ProvideMetaGatewayLoaderFactory create(final ApplicationModule aModule,
                                                                           final Provider<ApiClientWrapper> aApiClientWrapperProvider,
                                                                           final Provider<PidRepository> aPidRepositoryProvider) {
        return new ApplicationModule_ProvideMetaGatewayLoaderFactory(aModule, aApiClientWrapperProvider, aPidRepositoryProvider);
    }

    public static MetaGatewayLoader provideMetaGatewayLoader(final ApplicationModule aModule,
                                                             final ApiClientWrapper aApiClientWrapper,
                                                             final PidRepository aPidRepository) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException.
        // Passing the module explicitly lets this run without a factory instance.
        return Preconditions.checkNotNullFromProvides(aModule.provideMetaGatewayLoader(aApiClientWrapper, aPidRepository));
    }
}
