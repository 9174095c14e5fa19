package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the UserSpaceInfoLoader from a Context and a EvmelixPathProvider. Singleton scoping is
 * applied by the component, not by this class.
 */
public final class UserInfoModule_ProvideUserSpaceInfoLoaderFactory implements Factory<UserSpaceInfoLoader> {
    private final UserInfoModule module;
    private final Provider<Context> contextProvider;
    /**
     * The name lacks a Provider suffix, but this holds a Provider of EvmelixPathProvider, not the
     * path provider itself.
     */
    private final Provider<EvmelixPathProvider> evmelixPathProvider;

    public UserInfoModule_ProvideUserSpaceInfoLoaderFactory(UserInfoModule module,
        Provider<Context> contextProvider, Provider<EvmelixPathProvider> evmelixPathProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.evmelixPathProvider = evmelixPathProvider;
    }

    @Override
    public UserSpaceInfoLoader get() {
        // Resolves the Context and the path provider on each get(). The path provider binding is
        // unscoped, so a fresh one may be built here.
        return provideUserSpaceInfoLoader(module, contextProvider.get(), evmelixPathProvider.get());
    }

    public static UserInfoModule_ProvideUserSpaceInfoLoaderFactory create(UserInfoModule module,
        Provider<Context> contextProvider, Provider<EvmelixPathProvider> evmelixPathProvider) {
        return new UserInfoModule_ProvideUserSpaceInfoLoaderFactory(module, contextProvider,
            evmelixPathProvider);
    }

    public static UserSpaceInfoLoader provideUserSpaceInfoLoader(UserInfoModule instance, Context context,
        EvmelixPathProvider evmelixPathProvider) {
        // Throws if the module returns null.
        return Preconditions
            .checkNotNullFromProvides(instance.provideUserSpaceInfoLoader(context, evmelixPathProvider));
    }
}
