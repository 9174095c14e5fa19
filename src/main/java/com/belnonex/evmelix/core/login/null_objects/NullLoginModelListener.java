/*
 * Implements Login.Model.Listener with a body that does nothing for every callback. Callers can
 * hold this instead of null, so the model can notify without null checks.
 */
package com.belnonex.evmelix.core.login.null_objects;

import com.belnonex.evmelix.core.login.Login;

public class NullLoginModelListener implements Login.Model.Listener {
    @Override
    public void onUpdate(Login.Model.ModelState state) {

    }

    @Override
    public void onAuthorizationCancelled() {

    }

    @Override
    public void onAuthorizationFailed() {

    }

    @Override
    public void onAuthorizationFailedNoLongerAuthorized() {

    }

    @Override
    public void onAuthorizationFailedNotAuthorized() {

    }

    @Override
    public void onWrongAccessLevelError() {

    }

}
