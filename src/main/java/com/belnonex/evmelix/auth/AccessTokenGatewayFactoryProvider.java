/*
 * Builds the access-token gateway factory from the client id and secret in the given settings and
 * the given API client wrapper.
 */
package com.belnonex.evmelix.auth;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;
import com.belnonex.evmelix.login.EvmeLixAccessTokenGatewayFactory;

public class AccessTokenGatewayFactoryProvider {
    /**
     * Returns a new EvmeLixAccessTokenGatewayFactory on each call.
     */
    public AccessTokenGatewayFactory get(Context context, AuthorizationSettings authorizationSettings, ApiClientWrapper apiClientWrapper, ApiClientWrapperParameters apiClientWrapperParameters) {
        return new EvmeLixAccessTokenGatewayFactory(authorizationSettings.getClientId(), authorizationSettings.getClientSecret(), apiClientWrapper);
    }
}
