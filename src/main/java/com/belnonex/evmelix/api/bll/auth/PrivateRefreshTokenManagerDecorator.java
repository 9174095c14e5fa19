package com.belnonex.evmelix.api.bll.auth;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;

import io.reactivex.Observable;

/**
 * Combines the EvmeLix and private-folder managers so callers see a single refresh and revoke.
 */
public class PrivateRefreshTokenManagerDecorator implements OAuthRefreshTokenManager<Token> {

    private final OAuthRefreshTokenManager<TokenEntity> evmelixRefreshTokenManager;
    private final OAuthRefreshTokenManager<PrivateTokenEntity> privateRefreshTokenManager;

    public PrivateRefreshTokenManagerDecorator(OAuthRefreshTokenManager<TokenEntity> evmelixRefreshTokenManager,
                                               OAuthRefreshTokenManager<PrivateTokenEntity> privateRefreshTokenManager) {

        this.evmelixRefreshTokenManager = evmelixRefreshTokenManager;
        this.privateRefreshTokenManager = privateRefreshTokenManager;
    }

    @Override
    public Observable<Token> refreshToken() {
        // The private token is refreshed only after the EvmeLix refresh emits, and any error from
        // either step is rethrown as a RefreshTokenException carrying the original error's text.
        return evmelixRefreshTokenManager
                .refreshToken()
                .<Token>flatMap(evmelixTokenEntity -> privateRefreshTokenManager.refreshToken())
                .onErrorResumeNext((Throwable e) -> Observable.error(new RefreshTokenException(e.toString())));
    }

    @Override
    public void revoke() {
        // Private first, then EvmeLix; both calls are made whatever the first does, since revoke
        // returns nothing.
        privateRefreshTokenManager.revoke();
        evmelixRefreshTokenManager.revoke();
    }

    @Override
    public void onRefreshTokenError(Throwable error) {
        // Only the private manager is notified, so EvmeLix errors from refreshToken reach the
        // global handler through this path.
        privateRefreshTokenManager.onRefreshTokenError(error);
    }
}
