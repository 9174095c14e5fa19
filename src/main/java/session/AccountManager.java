/*
 * Process-wide holder for the signed-in account, its session, a token string and an error
 * listener, created lazily by getInstance. setCredentials replaces the three credential values
 * together.
 */
package session;

import app.callbacks2.ErrorListener;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;

public class AccountManager {

    private SubscriptionHandler account;
    private TokenHolder session;
    private String token;
    private static AccountManager instance = null;
    private ErrorListener handler = null;

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        // Created on first use; later calls return the same instance.
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public ErrorListener getHandler() {
        return handler;
    }

    public String getToken() {
        return token;
    }

    public SubscriptionHandler getAccount() {
        return account;
    }

    public TokenHolder getSession() {
        return session;
    }

    public void setCredentials(String token, SubscriptionHandler account, TokenHolder session) {
        this.token = token;
        this.account = account;
        this.session = session;
    }

    public boolean isLoggedIn() {
        // Logged in means an account is set and the session reports itself active.
        return account != null && session.isActive();
    }

    public void setHandler(ErrorListener handler) {
        this.handler = handler;
    }
}
