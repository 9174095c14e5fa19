/*
 * Binds the app's authorization objects for Dagger: the settings, the registration settings, the
 * OAuth preference store, the OAuth request parameters, the two token gateway factories and the
 * login token resolver. Most bindings take the Android Context, and the AuthorizationSettings
 * binding feeds AuthParams and both gateway factories. Bindings marked @Singleton are built once
 * per component. The login token resolver and the private token gateway factory are unscoped, so
 * each injection point gets a fresh instance. Both gateway factories take the ApiClientWrapper
 * qualified by @EvmeLixOAuth, so they never receive an unqualified wrapper binding.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.auth.LoginTokenResolverImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.auth.AccessTokenGatewayFactoryProvider;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.auth.LiveEnvironmentAuthorizationSettings;
import com.belnonex.evmelix.auth.LiveEnvironmentRegistrationSettings;
import com.belnonex.evmelix.auth.RegistrationSettings;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.LoginTokenResolver;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;
import com.belnonex.evmelix.core.login.interfaces.PrivateTokenGatewayFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;
import com.belnonex.evmelix.login.PrivateAccessTokenGatewayFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AuthorizationModule {

    /**
     * Always returns the live-environment settings; no argument or flag here selects another
     * environment.
     */
    @Provides
    @Singleton
    AuthorizationSettings provideAuthorizationSettings(Context context) {
        return new LiveEnvironmentAuthorizationSettings(context);
    }

    @Provides
    @Singleton
    OAuthPreferenceManager provideOAuthPreferenceManager(Context context, SecureEncryptor secureEncryptor) {
        return new OAuthPreferenceManager(context, secureEncryptor);
    }

    @Provides
    @Singleton
    RegistrationSettings provideRegistrationSettings(Context context) {
        return new LiveEnvironmentRegistrationSettings(context);
    }

    /**
     * Argument order must match the AuthParams constructor. The redirect URL comes from settings,
     * then the code query key, scope query key and minimal scope come from string resources, and
     * the login URL comes from settings last. The three middle values are all Strings, so swapping
     * them would still compile.
     */
    @Provides
    @Singleton
    AuthParams provideAuthParams(Context context, AuthorizationSettings settings) {
        return new AuthParams(
                settings.getOauthRedirectUrl(),
                getString(context, R.string.oauth_code_query_key),
                getString(context, R.string.oauth_scope_query_key),
                getString(context, R.string.oauth_minimal_scope),
                settings.getOauthLoginUrl());
    }

    /**
     * Thin wrapper over Context.getString, which throws Resources.NotFoundException if the id has
     * no string resource.
     */
    private String getString(Context context,
                             int id) {
        return context.getString(id);
    }

    @Provides
    LoginTokenResolver provideLoginTokenResolver(Context context,
                                                 AccessTokenGatewayFactory<TokenEntity> accessTokenGatewayFactory,
                                                 PrivateTokenGatewayFactory privateTokenGatewayFactory,
                                                 OAuthRefreshTokenRepository<TokenEntity> oAuthRefreshTokenRepository,
                                                 OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenEntityOAuthRefreshTokenRepository) {
        return new LoginTokenResolverImpl(
                context,
                accessTokenGatewayFactory,
                privateTokenGatewayFactory,
                oAuthRefreshTokenRepository,
                privateTokenEntityOAuthRefreshTokenRepository);
    }

    @Provides
    @Singleton
    AccessTokenGatewayFactory<TokenEntity> provideAccessTokenGatewayFactory(Context context,
                                                                            AuthorizationSettings authorizationSettings,
                                                                            ApiClientWrapperParameters parameters,
                                                                            @EvmeLixOAuth ApiClientWrapper evmelixAuthorizationApiClientWrapper) {
        return new AccessTokenGatewayFactoryProvider()
                .get(context,
                     authorizationSettings,
                     evmelixAuthorizationApiClientWrapper,
                     parameters);
    }

    /**
     * Unlike the access-token factory, this one needs no Context or ApiClientWrapperParameters and
     * is rebuilt on every injection.
     */
    @Provides
    PrivateTokenGatewayFactory providePrivateTokenGatewayFactory(AuthorizationSettings authorizationSettings,
                                                                 @EvmeLixOAuth ApiClientWrapper evmelixAuthorizationApiClientWrapper) {
        return new PrivateAccessTokenGatewayFactory(authorizationSettings, evmelixAuthorizationApiClientWrapper);
    }
}
