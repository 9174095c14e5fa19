/*
 * Supplies the access token from the TokenHolder given at construction, not from the
 * AccountManager session.
 */
package session;

import com.belnonex.evmelix.api.connection.gateway.interfaces.AccessTokenProvider;
import app.sync4.TokenHolder;

public class SessionAccessTokenProvider implements AccessTokenProvider {

    private TokenHolder tokenHolder;

    public SessionAccessTokenProvider(TokenHolder tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    @Override
    public String provide() {
        return tokenHolder.getToken().getAccessToken();
    }
}
