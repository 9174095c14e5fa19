/*
 * Dagger module that builds the user space info loader and the session provider.
 * UserSpaceInfoLoader is @Singleton, so one loader is made per component from the Context and path
 * provider. IUserSpaceInfoLoader returns that same object, so both types share one loader.
 * SessionProvider is unscoped: each injection builds a new SessionProviderImpl from the loader,
 * the preferences, the @Default API client and the base utilities.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.param.session.SessionProvider;
import com.belnonex.evmelix.tracking.param.session.SessionProviderImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UserInfoModule {

    @Provides
    @Singleton
    UserSpaceInfoLoader provideUserSpaceInfoLoader(Context context, EvmelixPathProvider evmelixPathProvider) {
        return new UserSpaceInfoLoader(context, evmelixPathProvider);
    }

    @Provides
    SessionProvider provideSessionProvider(Context context, PreferenceSettingsManager preferenceSettingsManager,
        UserSpaceInfoLoader userSpaceInfoLoader, @Default ApiClientWrapper defaultApiClientWrapper,
        IBaseUtils baseUtils) {
        // The constructor receives the API client wrapper before the loader, which is not the
        // order of this method's parameters.
        return new SessionProviderImpl(context, preferenceSettingsManager, defaultApiClientWrapper, userSpaceInfoLoader,
            baseUtils);
    }

    @Provides
    @Singleton
    IUserSpaceInfoLoader provideIUserSpaceInfoLoader(UserSpaceInfoLoader userSpaceInfoLoader) {
        return userSpaceInfoLoader;
    }
}
