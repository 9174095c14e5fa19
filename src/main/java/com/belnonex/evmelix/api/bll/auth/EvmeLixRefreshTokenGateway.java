/*
 * Obtains a renewed main token by exchanging the refresh token held in OAuthPreferenceManager
 * through an access-token gateway built with the refresh-token code and grant types. execute
 * returns a lazy Observable. On each subscription it reads the stored refresh token, builds the
 * gateway and passes it to the authorization check, which runs the gateway only when the
 * preference manager reports authorized. The gateway result is read with blockingFirst, so the
 * subscribing thread waits for the network call. Any failure, including a gateway error or an
 * unauthorized state, becomes a RefreshTokenException delivered as onError.
 */
package com.belnonex.evmelix.api.bll.auth;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType;
import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenGateway;
import com.belnonex.evmelix.api.oauth.gateway.GrantType;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenGateway;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.api.oath.gateway.DefaultGetAccessTokenGatewayFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;

import io.reactivex.Observable;

class EvmeLixRefreshTokenGateway implements RefreshTokenGateway<TokenEntity> {

    private final String clientSecret;
    private final String clientId;

    /**
     * The EvmeLixOAuth qualifier matches the one on the constructor parameter, so the wrapper
     * bound under that qualifier is the one used for the token call.
     */
    @EvmeLixOAuth
    private final ApiClientWrapper evmelixApiClientWrapper;

    private final OAuthPreferenceManager oAuthPreferenceManger;

    EvmeLixRefreshTokenGateway(String clientId,
                               String clientSecret,
                               @EvmeLixOAuth ApiClientWrapper evmelixApiClientWrapper,
                               OAuthPreferenceManager oAuthPreferenceManger) {
        this.clientSecret = clientSecret;
        this.clientId = clientId;
        this.evmelixApiClientWrapper = evmelixApiClientWrapper;
        this.oAuthPreferenceManger = oAuthPreferenceManger;
    }

    @Override
    public Observable<TokenEntity> execute() throws RefreshTokenException {
        // Nothing runs until a subscriber arrives, and the work repeats for every subscription,
        // each time reading the refresh token stored at that moment.
        return Observable.create(emitter -> {
            try {
                TokenEntity refreshTokenEntity = getRefreshTokenEntity();
                // The gateway result is rebuilt field by field into a new TokenEntity, so the
                // emitted object carries the same seven values but is not the gateway's own
                // instance.
                TokenEntity newEntity = new TokenEntity(refreshTokenEntity.getAccessToken(),
                        refreshTokenEntity.getTokenType(),
                        refreshTokenEntity.getExpiresIn(),
                        refreshTokenEntity.getRefreshToken(),
                        refreshTokenEntity.getScope(),
                        refreshTokenEntity.getAlias(),
                        refreshTokenEntity.getUserId());

                RxExtensionsKt.checkedOnNextAndComplete(emitter, newEntity);
            } catch (Exception e) {
                RxExtensionsKt.checkedOnError(emitter, e);
            }
        });
    }

    private TokenEntity getRefreshTokenEntity() throws RefreshTokenException {
        // The refresh token is read and the gateway is built before the authorization check, so
        // the factory runs even when the check then fails; only the gateway's execute is skipped.
        return getAccessTokenEntityWithGatewayIfAuthorized(
                new DefaultGetAccessTokenGatewayFactory(oAuthPreferenceManger.getRefreshToken(),
                        clientId,
                        clientSecret,
                        AuthorizationCodeType.REFRESH_TOKEN,
                        GrantType.REFRESH_TOKEN,
                        evmelixApiClientWrapper)
                        .create()
        );
    }

    private TokenEntity getAccessTokenEntityWithGatewayIfAuthorized(GetAccessTokenGateway<TokenEntity> getAccessTokenGateway) {
        if (oAuthPreferenceManger.isAuthorized()) {
            return getAccessTokenEntityWithGateway(getAccessTokenGateway);
        } else {
            throw new RefreshTokenException("refresh token revoked or expired");
        }
    }

    private TokenEntity getAccessTokenEntityWithGateway(GetAccessTokenGateway<TokenEntity> getAccessTokenGateway) {
        DomainGatewayResult<TokenEntity> result = getAccessTokenGateway.execute()
                .blockingFirst();

        // A non-null error takes precedence and its toString becomes the exception message;
        // otherwise the result is returned as it is.
        if (result.getError() != null) {
            throw new RefreshTokenException(result.getError().toString());
        } else {
            return result.getResult();
        }
    }
}
