/*
 * Creates PrivateRefreshTokenGateway instances from the client credentials, code type and grant
 * type given at construction. It adds a preference manager and an EvmeLixOAuth-qualified API
 * wrapper, which are injected into its fields. Each create call returns a new gateway, and all
 * gateways from one factory share the same injected objects.
 */
package com.belnonex.evmelix.api.bll.auth;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType;
import com.belnonex.evmelix.api.oauth.gateway.GrantType;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenGateway;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenGatewayFactory;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;

import javax.inject.Inject;

public class PrivateRefreshTokenGatewayFactoryImpl implements RefreshTokenGatewayFactory<PrivateTokenEntity> {

    private final String clientId;
    private final String clientSecret;
    private final AuthorizationCodeType authorizationCodeType;
    private final GrantType grantType;

    /**
     * Left non-final and package-private because the members injector assigns it directly from
     * outside the class.
     */
    @Inject
    OAuthPreferenceManager oAuthPreferenceManger;

    @EvmeLixOAuth
    @Inject
    ApiClientWrapper evmelixApiClientWrapper;

    @SuppressWarnings("WeakerAccess")
    PrivateRefreshTokenGatewayFactoryImpl(Context context,
                                          String clientId,
                                          String clientSecret,
                                          AuthorizationCodeType authorizationCodeType,
                                          GrantType grantType) {
        // Injection runs first, through the component obtained from the context; create depends on
        // both injected fields being set.
        ApplicationComponent.from(context).inject(this);
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.authorizationCodeType = authorizationCodeType;
        this.grantType = grantType;
    }

    @Override
    public RefreshTokenGateway<PrivateTokenEntity> create() {
        return new PrivateRefreshTokenGateway(clientId,
                clientSecret,
                authorizationCodeType,
                grantType,
                evmelixApiClientWrapper,
                oAuthPreferenceManger);
    }
}
