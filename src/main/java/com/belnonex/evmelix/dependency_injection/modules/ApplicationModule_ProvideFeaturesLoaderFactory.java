/*
 * Supplies the features loader typed as IFeaturesLoader<FeatureLoaderState>, built from a Context
 * and an ApiClientWrapper. get() resolves both providers on each call and hands them with the
 * module to the static provideFeaturesLoader, which calls ApplicationModule and fails on a null
 * result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding key carries the FeatureLoaderState type argument, so an IFeaturesLoader with any
 * other argument is a separate binding.
 */
public final class ApplicationModule_ProvideFeaturesLoaderFactory implements Factory<IFeaturesLoader<FeatureLoaderState>> {

    private final ApplicationModule module;

    private final Provider<Context> contextProvider;
    /**
     * Holds whatever ApiClientWrapper provider the constructor is given; nothing in this class
     * selects a particular wrapper.
     */
    private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

    public ApplicationModule_ProvideFeaturesLoaderFactory(final ApplicationModule aModule,
                                                          final Provider<Context> aContextProvider,
                                                          final Provider<ApiClientWrapper> aDefaultApiClientWrapperProvider) {
        module = aModule;
        contextProvider = aContextProvider;
        defaultApiClientWrapperProvider = aDefaultApiClientWrapperProvider;
    }

    @Override
    public IFeaturesLoader<FeatureLoaderState> get() {
        // The Context is fetched before the ApiClientWrapper, following left-to-right argument
        // evaluation.
        return provideFeaturesLoader(module, contextProvider.get(), defaultApiClientWrapperProvider.get());
    }

    public static ApplicationModule_ProvideFeaturesLoaderFactory create(final ApplicationModule aModule,
                                                                        final Provider<Context> aContextProvider,
                                                                        final Provider<ApiClientWrapper> aDefaultApiClientWrapperProvider) {
        return new ApplicationModule_ProvideFeaturesLoaderFactory(aModule, aContextProvider, aDefaultApiClientWrapperProvider);
    }

    public static IFeaturesLoader<FeatureLoaderState> provideFeaturesLoader(final ApplicationModule aModule,
                                                                            final Context aContext,
                                                                            final ApiClientWrapper aApiClientWrapper) {
        // Throws NullPointerException if provideFeaturesLoader in the module returns null.
        return Preconditions.checkNotNullFromProvides(aModule.provideFeaturesLoader(aContext, aApiClientWrapper));
    }
}
