/*
 * Backs the IUserSpaceInfoLoader binding. get() takes a UserSpaceInfoLoader from its provider and
 * hands it to UserInfoModule.provideIUserSpaceInfoLoader, which returns that same object as the
 * interface type.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideIUserSpaceInfoLoaderFactory implements Factory<IUserSpaceInfoLoader> {
    private final UserInfoModule module;
    private final Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider;

    public UserInfoModule_ProvideIUserSpaceInfoLoaderFactory(UserInfoModule module,
        Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider) {
        this.module = module;
        this.userSpaceInfoLoaderProvider = userSpaceInfoLoaderProvider;
    }

    @Override
    public IUserSpaceInfoLoader get() {
        // Nothing is cached here even though the module method is @Singleton. Repeated get() calls
        // ask the provider and the module each time, so one shared instance depends on how the
        // component wraps this factory.
        return provideIUserSpaceInfoLoader(module, userSpaceInfoLoaderProvider.get());
    }

    public static UserInfoModule_ProvideIUserSpaceInfoLoaderFactory create(UserInfoModule module,
        Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider) {
        return new UserInfoModule_ProvideIUserSpaceInfoLoaderFactory(module, userSpaceInfoLoaderProvider);
    }

    public static IUserSpaceInfoLoader provideIUserSpaceInfoLoader(UserInfoModule instance,
        UserSpaceInfoLoader userSpaceInfoLoader) {
        // A null loader coming back from the module fails here.
        return Preconditions.checkNotNullFromProvides(instance.provideIUserSpaceInfoLoader(userSpaceInfoLoader));
    }
}
