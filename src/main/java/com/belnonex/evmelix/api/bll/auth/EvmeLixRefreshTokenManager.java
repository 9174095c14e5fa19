/*
 * Refreshes, stores and revokes the main OAuth token. refreshToken reads the stored token from the
 * repository and passes it to a core RefreshTokenManager that works over a
 * RefreshTokenGatewayFactoryImpl built in the constructor, then saves every entity it emits back
 * to the repository. revoke sends the stored refresh token to a RevokeTokenGateway on the io
 * scheduler and clears the stored token only when the result has no error. Refresh errors go to
 * the global handler held by the EvmeLixGatewaySettings singleton, when one is set.
 */
package com.belnonex.evmelix.api.bll.auth;

import android.content.Context;

import com.belnonex.evmelix.api.bll.oauth.RevokeTokenGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;
import com.belnonex.evmelix.api.connection.gateway.interfaces.RefreshTokenErrorGlobalHandler;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.oauth.refresh_token.RefreshTokenManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EvmeLixRefreshTokenManager implements OAuthRefreshTokenManager<TokenEntity> {

    private final String clientId;
    private final String clientSecret;
    private final ApiClientWrapper apiClientWrapper;
    private final OAuthRefreshTokenRepository<TokenEntity> refreshTokenRepository;
    private final RefreshTokenManager<TokenEntity> refreshTokenManager;
    private final EvmeLixGatewaySettings evmeLixGatewaySettings;

    public EvmeLixRefreshTokenManager(Context context, String clientId, String clientSecret, ApiClientWrapper apiClientWrapper
            , OAuthRefreshTokenRepository<TokenEntity> refreshTokenRepository, Logger logger
            , ApiClientWrapperParameters apiClientParameters) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.apiClientWrapper = apiClientWrapper;
        this.refreshTokenRepository = refreshTokenRepository;

        // The refresh path builds its gateways from the context and apiClientParameters; the
        // apiClientWrapper field is used only by revoke.
        RefreshTokenGatewayFactoryImpl refreshTokenGatewayFactoryImpl =
                new RefreshTokenGatewayFactoryImpl(context, this.clientId,
                        this.clientSecret, apiClientParameters);
        this.refreshTokenManager = new RefreshTokenManager<>(refreshTokenGatewayFactoryImpl, logger);

        // Only the settings instance is kept; the handler itself is looked up on each
        // onRefreshTokenError call, so a handler set after construction is still used.
        evmeLixGatewaySettings = EvmeLixGatewaySettings.getInstance();
    }

    @Override
    public Observable<TokenEntity> refreshToken() {
        // getToken runs when refreshToken is called, not when the Observable is subscribed, and
        // doOnNext saves each new entity before downstream observers see it.
        return refreshTokenManager.refreshToken(refreshTokenRepository.getToken())
                .doOnNext(this::saveTokenEntity);
    }

    private void saveTokenEntity(TokenEntity entity) {
        refreshTokenRepository.saveToken(entity);
    }

    @Override
    public void revoke() {
        // With no stored token nothing is sent. The result is observed on the main thread; an
        // error result only prints its stack trace and keeps the stored token.
        if (refreshTokenRepository.hasToken()) {
            new RevokeTokenGateway(refreshTokenRepository.getToken().getRefreshToken()
                    , clientId, clientSecret, apiClientWrapper).execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(unitDomainGatewayResult -> {
                        if (unitDomainGatewayResult.getError() != null) {
                            unitDomainGatewayResult.getError().printStackTrace();
                        } else {
                            refreshTokenRepository.clearToken();
                        }
                    });

        }
    }

    @Override
    public void onRefreshTokenError(Throwable it) {
        RefreshTokenErrorGlobalHandler refreshTokenErrorGlobalHandler = evmeLixGatewaySettings.getGlobalRefreshTokenErrorHandler();

        // Without a registered handler the error goes no further.
        if (refreshTokenErrorGlobalHandler != null) {
            refreshTokenErrorGlobalHandler.onError(it);
        }
    }
}
