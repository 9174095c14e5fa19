package app.auth3;

import com.belnonex.evmelix.core.api.dal.TokenEntity;
import callback.UrlCallback;

public interface AuthContract {

    public static class AuthResult {
        final AuthState state;
        final TokenEntity token;

        AuthResult(AuthState state, TokenEntity token) {
            this.state = state;
            this.token = token;
        }
    }

    public interface AuthListener {

        /**
         * Updates application using authorization state provided.
         */
        void onStateChanged(AuthResult state);

        /**
         * Invokes when authorization cancelled
         */
        void onAuthorizationCancelled();

        /**
         * Invokes when obtaining access_token is failed
         */
        void onTokenError();

        /**
         * Invokes when user has no enough access to use application
         */
        void onWrongAccessLevel();

        /**
         * Invokes when user is neither logged in nor granted for using application
         */
        void onAuthorizationFailed();
    }

    AuthResult getState();

    void setListener(AuthListener listener);

    void clearSession();

    void handleResponse(String uri);

    void deliverLogoutUrl(UrlCallback callback);

}
