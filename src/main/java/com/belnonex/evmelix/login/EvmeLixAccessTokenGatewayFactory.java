/*
 * Exchanges an authorization code for a token entity as an observable. Each call builds a default
 * access-token gateway from the code, the stored client id and secret, the code type and the grant
 * type, then executes it. The execution yields result wrappers, and flatMap turns each wrapper
 * into either its token or a stream error carrying the wrapper's error. The two-argument-shorter
 * constructor fills in the grant and code types.
 */
package com.belnonex.evmelix.login;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType;
import com.belnonex.evmelix.api.oauth.gateway.GrantType;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.api.oath.gateway.DefaultGetAccessTokenGatewayFactory;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;

import io.reactivex.Observable;

public class EvmeLixAccessTokenGatewayFactory implements AccessTokenGatewayFactory<TokenEntity> {

    private final String clientId;
    private final String clientSecret;
    private final ApiClientWrapper apiClientWrapper;
    private final GrantType grantType;
    private final AuthorizationCodeType authorizationCodeType;


    /**
     * Defaults to the authorization-code grant with the plain code type, so callers that only pass
     * credentials and a client get the code-exchange flow.
     */
    public EvmeLixAccessTokenGatewayFactory(String clientId, String clientSecret, ApiClientWrapper apiClientWrapper) {
        this(clientId, clientSecret, apiClientWrapper, GrantType.AUTHORIZATION_CODE, AuthorizationCodeType.CODE);
    }

    public EvmeLixAccessTokenGatewayFactory(String clientId, String clientSecret, ApiClientWrapper apiClientWrapper, GrantType grantType, AuthorizationCodeType authorizationCodeType) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.apiClientWrapper = apiClientWrapper;
        this.grantType = grantType;
        this.authorizationCodeType = authorizationCodeType;
    }


    @Override
    public Observable<TokenEntity> createObservable(String code) {

        // A new gateway factory is built on every call, so each code gets its own request and no
        // state is kept between calls.
        return new DefaultGetAccessTokenGatewayFactory(code, clientId, clientSecret, this.authorizationCodeType, this.grantType, apiClientWrapper)
                .create()
                .execute()
                .flatMap(result -> {
                    // A null result counts as failure, whatever else the wrapper holds; only then
                    // is the wrapper's error forwarded as the stream's terminal error.
                    if (result.getResult() != null)
                        return Observable.just(result.getResult());
                    else
                        return Observable.error(result.getError());
                });
    }
}
