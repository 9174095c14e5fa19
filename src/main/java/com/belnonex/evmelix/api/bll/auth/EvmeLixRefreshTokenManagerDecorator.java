/*
 * Presents the main and private token managers as one Token manager, refreshing and revoking both
 * in a fixed order and sending refresh errors to the main manager only.
 */
package com.belnonex.evmelix.api.bll.auth;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;

import io.reactivex.Observable;

public class EvmeLixRefreshTokenManagerDecorator implements OAuthRefreshTokenManager<Token> {
    private final OAuthRefreshTokenManager<TokenEntity> evmelixRefreshTokenManager;
    private final OAuthRefreshTokenManager<PrivateTokenEntity> privateRefreshTokenManager;

    public EvmeLixRefreshTokenManagerDecorator(OAuthRefreshTokenManager<TokenEntity> evmelixRefreshTokenManager
            , OAuthRefreshTokenManager<PrivateTokenEntity> privateRefreshTokenManager) {
        this.evmelixRefreshTokenManager = evmelixRefreshTokenManager;
        this.privateRefreshTokenManager = privateRefreshTokenManager;
    }

    /**
     * Each main token triggers one private refresh, and the main token is re-emitted once per
     * private emission. A failure in either step surfaces as a RefreshTokenException whose message
     * is the original error's toString.
     */
    @Override
    public Observable<Token> refreshToken() {
        //run evmelix refresh first then privateRefresh
        return evmelixRefreshTokenManager.refreshToken()
                .flatMap(token -> privateRefreshTokenManager.refreshToken().map(it -> (Token) token))
                .onErrorResumeNext((Throwable e) -> Observable.error(new RefreshTokenException(e.toString())));
    }

    @Override
    public void revoke() {
        //revoke private first then evmelix token
        privateRefreshTokenManager.revoke();
        evmelixRefreshTokenManager.revoke();
    }

    @Override
    public void onRefreshTokenError(Throwable it) {
        // The private manager's onRefreshTokenError is never called through this decorator.
        evmelixRefreshTokenManager.onRefreshTokenError(it);
    }
}
