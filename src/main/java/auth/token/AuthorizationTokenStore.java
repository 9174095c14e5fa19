/*
 * Adapts an OAuthTokenStorage, built here with the given cipher, to the TokenHolder interface for
 * PrivateTokenEntity values. Only the access token is saved, as the private-folder token. getToken
 * pairs it with the stored refresh token, isActive tests for a refresh token, and cancel clears
 * just the private-folder token.
 */
package auth.token;

import android.content.Context;

import app.auth.OAuthTokenStorage;
import crypto.cipher.CipherWrapper;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import app.sync4.TokenHolder;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;

public class AuthorizationTokenStore implements TokenHolder {

    private final OAuthTokenStorage store;

    public AuthorizationTokenStore(Context context, CipherWrapper cipher) {
        this.store = new OAuthTokenStorage(context, cipher);
    }

    @Override
    public void setToken(Token token) {
        // A token of any other type throws ClassCastException.
        this.saveToken((PrivateTokenEntity) token);
    }

    @Override
    public boolean isActive() {
        return this.store.hasRefreshToken();
    }

    @Override
    public void cancel() {
        this.store.clearPrivateFolderToken();
    }

    @Override
    public PrivateTokenEntity getToken() {
        return new PrivateTokenEntity(this.store.getPrivateFolderToken(), this.store.getRefreshToken());
    }

    public void saveToken(PrivateTokenEntity token) {
        this.store.setPrivateFolderToken(token.getAccessToken());
    }
}
