/*
 * Keeps the private-folder token in OAuth preferences through an OAuthPreferenceManager built with
 * the given encryptor. getToken pairs the private-folder access token with the manager's refresh
 * token, while saveToken writes back only the access token, so the refresh token is never changed
 * here.
 */
package com.belnonex.evmelix.api.bll.auth;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

public class PrivateTokenRepository implements OAuthRefreshTokenRepository<PrivateTokenEntity> {

    private final OAuthPreferenceManager preferenceManger;

    public PrivateTokenRepository(Context context, SecureEncryptor encryptor) {
        preferenceManger = new OAuthPreferenceManager(context, encryptor);
    }

    @Override
    public PrivateTokenEntity getToken() {
        return new PrivateTokenEntity(preferenceManger.getAccessTokenForPrivateFolder(), preferenceManger.getRefreshToken());
    }

    @Override
    public void clearToken() {
        preferenceManger.removePrivateToken();
    }

    @Override
    public boolean hasToken() {
        // Delegates to the manager's authorized state; the private access token itself is not
        // read.
        return preferenceManger.isAuthorized();
    }

    @Override
    public void saveToken(PrivateTokenEntity tokenEntity) {
        preferenceManger.saveAccessTokenForPrivateFolder(tokenEntity.getAccessToken());
    }
}
