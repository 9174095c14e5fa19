/*
 * Refreshes and revokes the OAuth token used for the private folder. refreshToken reads the stored
 * token, hands it to a RefreshTokenManager built over a refresh-token gateway factory, and writes
 * each emitted entity back to the repository. revoke sends the stored refresh token to a revoke
 * gateway off the main thread and clears the stored token only when the result carries no error.
 * Refresh failures go to the global handler held by the shared gateway settings, if one is set.
 */
package com.belnonex.evmelix.api.bll.auth;

import android.content.Context;

import com.belnonex.evmelix.api.bll.oauth.RevokeTokenGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;
import com.belnonex.evmelix.api.connection.gateway.interfaces.RefreshTokenErrorGlobalHandler;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType;
import com.belnonex.evmelix.api.oauth.gateway.GrantType;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.oauth.refresh_token.RefreshTokenManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrivateRefreshTokenManager implements OAuthRefreshTokenManager<PrivateTokenEntity> {

    /**
     * Read once from the authorization settings in the constructor; the same id and secret go to
     * the refresh gateway factory and to every revoke gateway.
     */
    private final String clientId;
    private final String clientSecret;
    private final ApiClientWrapper apiClientWrapper;
    private final OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenRepository;
    private final RefreshTokenManager<PrivateTokenEntity> refreshTokenManager;
    private final EvmeLixGatewaySettings evmeLixGatewaySettings;

    public PrivateRefreshTokenManager(Context context, AuthorizationSettings authorizationSettings, ApiClientWrapper apiClientWrapper, OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenRepository, Logger logger) {
        this.clientId = authorizationSettings.getClientId();
        this.clientSecret = authorizationSettings.getClientSecret();
        this.apiClientWrapper = apiClientWrapper;
        this.privateTokenRepository = privateTokenRepository;
        // The factory is given the refresh-token code type and grant type, so the wrapped manager
        // performs refresh-token exchanges.
        this.refreshTokenManager = new RefreshTokenManager<>(new PrivateRefreshTokenGatewayFactoryImpl(context, clientId, clientSecret, AuthorizationCodeType.REFRESH_TOKEN, GrantType.REFRESH_TOKEN), logger);
        this.evmeLixGatewaySettings = EvmeLixGatewaySettings.getInstance();
    }

    @Override
    public Observable<PrivateTokenEntity> refreshToken() {
        // The stored token is read when refreshToken is called, not at subscription; doOnNext
        // saves each new entity before it reaches the subscriber, so a later call starts from the
        // refreshed access token.
        return refreshTokenManager.refreshToken(privateTokenRepository.getToken()).doOnNext(this::saveTokenEntity);
    }

    private void saveTokenEntity(PrivateTokenEntity tokenEntity) {
        privateTokenRepository.saveToken(tokenEntity);
    }

    @Override
    public void revoke() {
        // With no stored token nothing is sent and nothing is cleared.
        if (privateTokenRepository.hasToken()) {
            RevokeTokenGateway revokeTokenGateway = new RevokeTokenGateway(privateTokenRepository.getToken().getRefreshToken(),
                    clientId, clientSecret, apiClientWrapper);
            // The method returns at once; the result arrives later on the main thread.
            revokeTokenGateway.execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stringDomainGatewayResult -> {
                        // On an error result the stack trace is printed and the stored token is
                        // kept.
                        if (stringDomainGatewayResult.getError() != null) {
                            stringDomainGatewayResult.getError().printStackTrace();
                        } else {
                            privateTokenRepository.clearToken();
                        }
                    });
        }
    }

    @Override
    public void onRefreshTokenError(Throwable error) {
        // Looked up on every call, so a handler set on the settings instance after construction is
        // still used; with none set the error is dropped.
        RefreshTokenErrorGlobalHandler refreshTokenErrorGlobalHandler = evmeLixGatewaySettings.getGlobalRefreshTokenErrorHandler();
        if (refreshTokenErrorGlobalHandler != null) {
            refreshTokenErrorGlobalHandler.onError(error);
        }
    }
}
