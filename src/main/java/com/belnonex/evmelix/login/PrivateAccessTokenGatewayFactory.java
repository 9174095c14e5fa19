/*
 * Exchanges a refresh token for a private-folder access token. It builds a private-folder gateway
 * with the refresh token, the client credentials, and refresh-token grant and code types. It then
 * executes the gateway and emits each result, or fails the stream with the wrapper's error when
 * the result is null.
 */
package com.belnonex.evmelix.login;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType;
import com.belnonex.evmelix.api.oauth.gateway.GrantType;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.oath.gateway.PrivateFolderGetAccessTokenGatewayFactory;
import com.belnonex.evmelix.core.login.interfaces.PrivateTokenGatewayFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;

import io.reactivex.Observable;

public class PrivateAccessTokenGatewayFactory implements PrivateTokenGatewayFactory {

    private final String clientId;
    private final String clientSecret;
    private final ApiClientWrapper apiClientWrapper;

    /**
     * The client id and secret are read once here and kept in fields, so later changes to the
     * settings object are not seen by this instance.
     */
    public PrivateAccessTokenGatewayFactory(AuthorizationSettings authorizationSettings, @EvmeLixOAuth ApiClientWrapper apiClientWrapper) {
        this.clientId = authorizationSettings.getClientId();
        this.clientSecret = authorizationSettings.getClientSecret();
        this.apiClientWrapper = apiClientWrapper;
    }

    @Override
    public Observable<PrivateTokenEntity> createPrivateFolderAccessTokenObservable(String refreshToken) {
        // A new gateway factory is created per call, so each refresh token is sent in its own
        // request.
        return new PrivateFolderGetAccessTokenGatewayFactory(
                refreshToken, clientId, clientSecret, AuthorizationCodeType.REFRESH_TOKEN, GrantType.REFRESH_TOKEN, apiClientWrapper)
                .create().
                execute().flatMap(result -> {
            // A null result means failure; the wrapper's error then becomes the observable's
            // terminal error instead of a value.
            if (result.getResult() != null)
                return Observable.just(result.getResult());
            else
                return Observable.error(result.getError());
        });
    }
}
