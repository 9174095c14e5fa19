package com.belnonex.evmelix.api.connection.gateway;

import com.belnonex.evmelix.api.connection.gateway.interfaces.RefreshTokenErrorGlobalHandler;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.core.api.dal.TokenEntity;

/**
 * Process-wide gateway settings: the API address, the stored user token, the manager that
 * refreshes it and an optional handler told when a refresh fails. The network module registers
 * them as it builds the default client; until then the user counts as not authorized.
 */
public final class EvmeLixGatewaySettings {

    private static final EvmeLixGatewaySettings INSTANCE = new EvmeLixGatewaySettings();

    private volatile String evmeLixApiUrl;
    private volatile OAuthRefreshTokenRepository<TokenEntity> tokenRepository;
    private volatile OAuthRefreshTokenManager<Token> tokenManager;
    private volatile RefreshTokenErrorGlobalHandler globalRefreshTokenErrorHandler;

    private EvmeLixGatewaySettings() {
    }

    public static EvmeLixGatewaySettings getInstance() {
        return INSTANCE;
    }

    public String getEvmeLixApiUrl() {
        return evmeLixApiUrl;
    }

    public void setEvmeLixApiUrl(String evmeLixApiUrl) {
        this.evmeLixApiUrl = evmeLixApiUrl;
    }

    public OAuthRefreshTokenRepository<TokenEntity> getTokenRepository() {
        return tokenRepository;
    }

    public void setTokenRepository(OAuthRefreshTokenRepository<TokenEntity> tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    public OAuthRefreshTokenManager<Token> getTokenManager() {
        return tokenManager;
    }

    public void setTokenManager(OAuthRefreshTokenManager<Token> tokenManager) {
        this.tokenManager = tokenManager;
    }

    public RefreshTokenErrorGlobalHandler getGlobalRefreshTokenErrorHandler() {
        return globalRefreshTokenErrorHandler;
    }

    public void setGlobalRefreshTokenErrorHandler(RefreshTokenErrorGlobalHandler handler) {
        this.globalRefreshTokenErrorHandler = handler;
    }

    /**
     * True while a user token is stored.
     */
    public boolean isAuthorized() {
        OAuthRefreshTokenRepository<TokenEntity> repository = tokenRepository;
        return repository != null && repository.hasToken();
    }
}
