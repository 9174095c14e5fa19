/*
 * Binds the login flow's parts: a Singleton login activity factory, a Singleton
 * LoginParametersProviderImpl built from Context and AuthorizationSettings, and unscoped
 * LoginSettings and LoginModel. Settings depend on the parameters provider and AuthParams, and the
 * model depends on the settings plus a LoginTokenResolver. As a result, one parameters provider is
 * shared while each model gets fresh settings.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.login.Login;
import com.belnonex.evmelix.core.login.LoginModel;
import com.belnonex.evmelix.core.login.LoginParametersProvider;
import com.belnonex.evmelix.core.login.LoginSettings;
import com.belnonex.evmelix.core.login.LoginTokenResolver;
import com.belnonex.evmelix.core.login.interfaces.ILoginSettings;
import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;
import com.belnonex.evmelix.login.EvmeLixLoginActivityFactory;
import com.belnonex.evmelix.login.LoginParametersProviderImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LoginScreenModule {

    @Provides
    @Singleton
    LoginActivityFactory provideLoginActivityFactory() {
        return new EvmeLixLoginActivityFactory();
    }

    /**
     * Unscoped, so each injection creates a new LoginModel along with a new LoginSettings from
     * provideLoginSettings.
     */
    @Provides
    Login.Model provideLoginModel(ILoginSettings settings, LoginTokenResolver loginTokenResolver) {
        return new LoginModel(settings, loginTokenResolver);
    }

    @Provides
    ILoginSettings provideLoginSettings(LoginParametersProvider parametersProvider, AuthParams authParams) {
        return new LoginSettings(parametersProvider, authParams);
    }

    @Provides
    @Singleton
    LoginParametersProvider provideLoginParametersProvider(Context context, AuthorizationSettings settings) {
        return new LoginParametersProviderImpl(context, settings);
    }
}
