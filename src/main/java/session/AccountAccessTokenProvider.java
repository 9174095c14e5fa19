package session;

import app.callbacks2.AccessTokenProvider;

public class AccountAccessTokenProvider implements AccessTokenProvider {
    @Override
    public String getAuthToken() {
        // Reads through the shared AccountManager session on every call, so a later session swap
        // is picked up; throws if no session is set.
        return AccountManager.getInstance().getSession().getToken().getAccessToken();
    }
}
