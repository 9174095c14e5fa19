/*
 * Package-private view contract with no logic: progress and loading indicators, separate cancel
 * and failure callbacks, cookie clearing, URL loading and handing over the token.
 */
package app.auth3;

import com.belnonex.evmelix.core.api.dal.TokenEntity;

/**
 * The login web view as its presenter drives it.
 */
interface AuthView {

    void showProgress();

    void hideProgress();

    void onCancelled();

    void onTokenError();

    void onWrongAccessLevel();

    void onAuthorizationFailed();

    void showLoadingView();

    void hideLoadingView();

    void clearCookies();

    void loadUrl(String authorizationUrl);

    void notifyAuthorized(TokenEntity token);
}
