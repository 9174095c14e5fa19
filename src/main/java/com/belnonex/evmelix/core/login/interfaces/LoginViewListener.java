/*
 * Callbacks that the login view raises for each outcome of authorization: splash display, success
 * with a TokenEntity, cancellation, the failure kinds, a wrong access level, and SSL errors.
 */
package com.belnonex.evmelix.core.login.interfaces;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.belnonex.evmelix.core.api.dal.TokenEntity;

public interface LoginViewListener {
    void onDisplaySplashView();
    void onWrongAccessLevelError();
    void onAuthorizationSuccess(TokenEntity token);
    void onAuthorizationCancelled();
    void onAuthorizationFailed();
    void onAuthorizationFailedNotAuthorized();
    void onAuthorizationFailedNoLongerAuthorized();

    /**
     * Passes the WebView's SSL handler through, so the listener decides whether to proceed or
     * cancel.
     */
    void onReceivedSslError(SslErrorHandler handler, SslError error);
}
