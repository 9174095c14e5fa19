/*
 * Fetches a private-folder token by sending the main refresh token stored in
 * OAuthPreferenceManager through a gateway from PrivateFolderGetAccessTokenGatewayFactory, with
 * code and grant types chosen by the caller. execute returns a lazy Observable. On each
 * subscription it reads the refresh token, builds the gateway and runs it only when the preference
 * manager reports authorized. The gateway result is taken with blockingFirst, so the subscribing
 * thread waits for it. A gateway error or an unauthorized state becomes a RefreshTokenException
 * delivered as onError; otherwise the gateway's own entity is emitted, followed by completion.
 */
package com.belnonex.evmelix.api.bll.auth;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType;
import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenGateway;
import com.belnonex.evmelix.api.oauth.gateway.GrantType;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenGateway;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.oath.gateway.PrivateFolderGetAccessTokenGatewayFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;

import io.reactivex.Observable;

class PrivateRefreshTokenGateway implements RefreshTokenGateway<PrivateTokenEntity> {

    private final String clientSecret;
    private final String clientId;
    /**
     * Grant type and code type come from the factory, so this class fixes neither of them.
     */
    private final GrantType grantType;
    private final AuthorizationCodeType authorizationCodeType;

    @EvmeLixOAuth
    private final ApiClientWrapper evmelixApiClientWrapper;

    private final OAuthPreferenceManager oAuthPreferenceManger;

    PrivateRefreshTokenGateway(String clientId,
                               String clientSecret,
                               AuthorizationCodeType authorizationCodeType,
                               GrantType grantType,
                               @EvmeLixOAuth ApiClientWrapper evmelixApiClientWrapper,
                               OAuthPreferenceManager oAuthPreferenceManger) {
        this.clientSecret = clientSecret;
        this.clientId = clientId;
        this.grantType = grantType;
        this.authorizationCodeType = authorizationCodeType;
        this.evmelixApiClientWrapper = evmelixApiClientWrapper;
        this.oAuthPreferenceManger = oAuthPreferenceManger;
    }

    @Override
    public Observable<PrivateTokenEntity> execute() throws RefreshTokenException {
        return Observable.create(emitter -> {
            try {

                // A subscriber that has already disposed gets no work at all: no token is read and
                // no network call is made.
                if (!emitter.isDisposed()) {
                    emitter.onNext(getPrivateFolderAccessTokenEntity(oAuthPreferenceManger.getRefreshToken()));
                    emitter.onComplete();
                }
            } catch (Exception e) {
                // An exception raised after disposal is not delivered to anyone.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    private PrivateTokenEntity getPrivateFolderAccessTokenEntity(String refreshToken) {
        // The gateway is built before the authorization check, so the factory runs even when the
        // check then throws.
        return getAccessTokenEntityWithGatewayIfAuthorized(
                new PrivateFolderGetAccessTokenGatewayFactory(refreshToken,
                        clientId,
                        clientSecret,
                        authorizationCodeType,
                        grantType,
                        evmelixApiClientWrapper)
                        .create()
        );
    }

    private PrivateTokenEntity getAccessTokenEntityWithGatewayIfAuthorized(GetAccessTokenGateway<PrivateTokenEntity> getAccessTokenGateway) {
        if (oAuthPreferenceManger.isAuthorized()) {
            return getAccessTokenEntityWithGateway(getAccessTokenGateway);
        } else {
            throw new RefreshTokenException("refresh token revoked or expired");
        }
    }

    private PrivateTokenEntity getAccessTokenEntityWithGateway(GetAccessTokenGateway<PrivateTokenEntity> getAccessTokenGateway) {
        DomainGatewayResult<PrivateTokenEntity> result = getAccessTokenGateway.execute()
                .blockingFirst();

        // A non-null error takes precedence and its toString becomes the exception message;
        // otherwise the result is returned unchanged.
        if (result.getError() != null) {
            throw new RefreshTokenException(result.getError().toString());
        } else {
            return result.getResult();
        }
    }
}
