/*
 * Builds a SessionProvider for Dagger from five dependencies: Context, PreferenceSettingsManager,
 * UserSpaceInfoLoader, the @Default ApiClientWrapper and IBaseUtils. Each is held as a Provider
 * and resolved only when get() runs. The resolved values go to
 * UserInfoModule.provideSessionProvider, which constructs a new SessionProviderImpl. That module
 * method is unscoped, so every get() yields a separate session provider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.param.session.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideSessionProviderFactory implements Factory<SessionProvider> {
    private final UserInfoModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private final Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider;
    private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;
    private final Provider<IBaseUtils> baseUtilsProvider;

    /**
     * The parameters run module, context, preferences, loader, API client, utilities. create() and
     * the static helper use the same order, so any new dependency has to be added at the same
     * position in all three.
     */
    public UserInfoModule_ProvideSessionProviderFactory(UserInfoModule module, Provider<Context> contextProvider,
        Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
        Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider,
        Provider<ApiClientWrapper> defaultApiClientWrapperProvider, Provider<IBaseUtils> baseUtilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.userSpaceInfoLoaderProvider = userSpaceInfoLoaderProvider;
        this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
        this.baseUtilsProvider = baseUtilsProvider;
    }

    @Override
    public SessionProvider get() {
        // All five providers are queried on each call, so a dependency that fails to build
        // surfaces here and not when this factory is constructed.
        return provideSessionProvider(module, contextProvider.get(), preferenceSettingsManagerProvider.get(),
            userSpaceInfoLoaderProvider.get(), defaultApiClientWrapperProvider.get(), baseUtilsProvider.get());
    }

    public static UserInfoModule_ProvideSessionProviderFactory create(UserInfoModule module,
        Provider<Context> contextProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
        Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider,
        Provider<ApiClientWrapper> defaultApiClientWrapperProvider, Provider<IBaseUtils> baseUtilsProvider) {
        return new UserInfoModule_ProvideSessionProviderFactory(module, contextProvider,
            preferenceSettingsManagerProvider, userSpaceInfoLoaderProvider, defaultApiClientWrapperProvider,
            baseUtilsProvider);
    }

    public static SessionProvider provideSessionProvider(UserInfoModule instance, Context context,
        PreferenceSettingsManager preferenceSettingsManager, UserSpaceInfoLoader userSpaceInfoLoader,
        ApiClientWrapper defaultApiClientWrapper, IBaseUtils baseUtils) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionProvider(context,
            preferenceSettingsManager, userSpaceInfoLoader, defaultApiClientWrapper, baseUtils));
    }
}
