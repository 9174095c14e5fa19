/*
 * Keeps the main token in an OAuthPreferenceManager built with the given SecureEncryptor. It
 * persists only the access and refresh token strings and rebuilds a TokenEntity from them on
 * demand.
 */
package com.belnonex.evmelix.api.bll.auth;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

public class EvmeLixRefreshTokenRepository implements OAuthRefreshTokenRepository<TokenEntity> {

    private final OAuthPreferenceManager preferenceManger;

    public EvmeLixRefreshTokenRepository(Context context, SecureEncryptor secureEncryptor) {
        preferenceManger = new OAuthPreferenceManager(context, secureEncryptor);
    }

    @Override
    public void saveToken(TokenEntity token) {
        preferenceManger.saveAccessToken(token.getAccessToken());
        preferenceManger.saveRefreshToken(token.getRefreshToken());
    }

    @Override
    public TokenEntity getToken() {
        // Each call builds a new entity from the values stored at that moment.
        return new PreferenceTokenEntity(preferenceManger);
    }

    @Override
    public boolean hasToken() {
        return preferenceManger.isAuthorized();
    }

    @Override
    public void clearToken() {
        // Only the access token is removed; the refresh token saved by saveToken stays in
        // preferences.
        preferenceManger.removeAccessToken();
    }

    /**
     * Token type, scope, alias and user id are empty strings and expiresIn is 0, since only the
     * two token strings are stored.
     */
    private class PreferenceTokenEntity extends TokenEntity {
        private PreferenceTokenEntity(OAuthPreferenceManager preferenceManger) {
            super(preferenceManger.getAccessToken(), "", 0, preferenceManger.getRefreshToken(),
                    "", "", "");
        }
    }
}
