package com.belnonex.evmelix.api.connection.gateway;

import com.belnonex.evmelix.api.connection.gateway.interfaces.AccessTokenProvider;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;

/**
 * Hands the private folder's API client the access token kept in the private token repository; no
 * token stored gives null.
 */
public class PrivateFolderAccessTokenProvider implements AccessTokenProvider {

    private final OAuthRefreshTokenRepository<PrivateTokenEntity> tokenRepository;

    public PrivateFolderAccessTokenProvider(OAuthRefreshTokenRepository<PrivateTokenEntity> tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    @Override
    public String provide() {
        return tokenRepository.hasToken() ? tokenRepository.getToken().getAccessToken() : null;
    }
}
