/*
 * Implements LoginViewListener with an empty body for every callback, including success and SSL
 * errors. It can stand in when no view is attached, so events are dropped rather than causing null
 * dereferences. Its onReceivedSslError neither proceeds nor cancels the handler.
 */
package com.belnonex.evmelix.core.login.null_objects;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.interfaces.LoginViewListener;

public class NullLoginViewListener implements LoginViewListener {
    @Override
    public void onDisplaySplashView() {

    }

    @Override
    public void onWrongAccessLevelError() {

    }

    @Override
    public void onAuthorizationSuccess(TokenEntity token) {

    }

    @Override
    public void onAuthorizationCancelled() {

    }

    @Override
    public void onAuthorizationFailed() {

    }

    @Override
    public void onAuthorizationFailedNotAuthorized() {

    }

    @Override
    public void onAuthorizationFailedNoLongerAuthorized() {

    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {

    }
}
