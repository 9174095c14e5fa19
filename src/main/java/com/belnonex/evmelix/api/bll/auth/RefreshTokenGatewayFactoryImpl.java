/*
 * Builds EvmeLix refresh-token gateways from a fixed client id and secret plus two injected
 * dependencies. Each create call returns a new gateway that shares the same client wrapper and
 * preference manager.
 */
package com.belnonex.evmelix.api.bll.auth;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenGateway;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenGatewayFactory;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;

import javax.inject.Inject;

/**
 * Builds EvmeLix refresh gateways with the injected client wrapper and preference manager.
 */
public class RefreshTokenGatewayFactoryImpl implements RefreshTokenGatewayFactory<TokenEntity> {

    private final String clientId;
    private final String clientSecret;

    @Inject
    @EvmeLixOAuth
    ApiClientWrapper evmelixApiClientWrapper;
    @Inject
    OAuthPreferenceManager oAuthPreferenceManger;

    RefreshTokenGatewayFactoryImpl(Context context, String clientId, String clientSecret, ApiClientWrapperParameters apiClientWrapperParameters) {
        // Injection runs first in the constructor because create reads the two non-final fields
        // directly; without it every gateway would receive null for both.
        ApplicationComponent
                .from(context)
                .inject(this);

        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * Safe to call repeatedly; no state on this object changes.
     */
    @Override
    public RefreshTokenGateway<TokenEntity> create() {
        return new EvmeLixRefreshTokenGateway(
                clientId,
                clientSecret,
                evmelixApiClientWrapper,
                oAuthPreferenceManger);
    }
}
