/*
 * Adapts an OAuthTokenStorage, built with the given cipher, plus a PreferenceSettingsManager to
 * the TokenHolder interface for TokenEntity values. saveToken spreads a token over both stores,
 * and getToken rebuilds one from the storage. isActive tests for a refresh token, and cancel
 * clears the stored tokens.
 */
package auth.token;

import android.content.Context;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.auth.OAuthTokenStorage;
import crypto.cipher.CipherWrapper;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import app.sync4.TokenHolder;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;

public class RefreshTokenStore implements TokenHolder {

    private final OAuthTokenStorage store;
    private final PreferenceSettingsManager preferenceSettingsManager;

    public RefreshTokenStore(Context context, CipherWrapper cipher, PreferenceSettingsManager preferenceSettingsManager) {
        this.store = new OAuthTokenStorage(context, cipher);
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public void setToken(Token token) {
        this.saveToken((TokenEntity) token);
    }

    @Override
    public boolean isActive() {
        return this.store.hasRefreshToken();
    }

    @Override
    public void cancel() {
        this.store.clearTokens();
    }

    @Override
    public TokenEntity getToken() {
        // Each call builds a new object, and the round trip loses data: after saving a token with
        // expiry 3600 and alias "a", getToken returns expiry 0 and an empty alias, keeping only
        // the access and refresh tokens.
        return new RefreshTokenStore.StoredToken(this.store);
    }

    public void saveToken(TokenEntity token) {
        this.store.setAccessToken(token.getAccessToken());
        this.store.setRefreshToken(token.getRefreshToken());
        this.store.setUserId(token.getUserId());
        // The alias goes to the preference manager, not to the token storage.
        this.preferenceSettingsManager.setPrivateFolderToken(token.getAlias());
    }

    // Token built from the stored access and refresh tokens only.
    private class StoredToken extends TokenEntity {
        private StoredToken(OAuthTokenStorage tokenStorage) {
            super(tokenStorage.getAccessToken(), "", 0, tokenStorage.getRefreshToken(), "", "", "");
        }
    }
}
