/*
 * Turns an authorization code into the main and private-folder tokens. resolve exchanges the code
 * for a TokenEntity and saves it. It then uses that entity's refresh token to request a
 * PrivateTokenEntity, saves that too, and emits the main entity once for each private token
 * received. The private request starts only after the main token is saved.
 */
package com.belnonex.evmelix.api.bll.auth;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.LoginTokenResolver;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;
import com.belnonex.evmelix.core.login.interfaces.PrivateTokenGatewayFactory;

import io.reactivex.Observable;

public class LoginTokenResolverImpl implements LoginTokenResolver {

    private final AccessTokenGatewayFactory<TokenEntity> accessTokenGatewayFactory;
    private final PrivateTokenGatewayFactory privateTokenGatewayFactory;
    private final OAuthRefreshTokenRepository<TokenEntity> refreshTokenRepository;
    private final OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenEntityRepository;

    public LoginTokenResolverImpl(Context context
            , AccessTokenGatewayFactory<TokenEntity> accessTokenGatewayFactory
            , PrivateTokenGatewayFactory privateTokenGatewayFactory
            , OAuthRefreshTokenRepository<TokenEntity> refreshTokenRepository
            , OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenEntityRepository) {
        this.accessTokenGatewayFactory = accessTokenGatewayFactory;
        this.privateTokenGatewayFactory = privateTokenGatewayFactory;
        this.refreshTokenRepository = refreshTokenRepository;
        this.privateTokenEntityRepository = privateTokenEntityRepository;
    }

    @Override
    public Observable<TokenEntity> resolve(String code) {
        return accessTokenGatewayFactory.createObservable(code)
                .flatMap(tokenEntity -> {
                    // Saved before the private request, so a failure there still leaves the new
                    // main token stored in the repository.
                    saveTokens(tokenEntity);

                    // The refresh token comes straight from the entity just received, not from the
                    // repository. If the private request emits nothing, resolve emits nothing for
                    // this main token.
                    return privateTokenGatewayFactory.createPrivateFolderAccessTokenObservable(tokenEntity.getRefreshToken())
                            .doOnNext(this::savePrivateToken)
                            .map(privateTokenEntity -> tokenEntity);
                });
    }

    private void saveTokens(TokenEntity tokenEntity) {
        refreshTokenRepository.saveToken(tokenEntity);
    }

    private void savePrivateToken(PrivateTokenEntity privateTokenEntity) {
        privateTokenEntityRepository.saveToken(privateTokenEntity);
    }

}
