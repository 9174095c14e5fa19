/*
 * Supplies the access token of the session held by the AccountManager singleton, read again on
 * each call.
 */
package session;

import com.belnonex.evmelix.api.connection.gateway.interfaces.AccessTokenProvider;

public class AccountAccessTokenProvider implements AccessTokenProvider {
    @Override
    public String provide() {
        return AccountManager.getInstance().getSession().getToken().getAccessToken();
    }
}
