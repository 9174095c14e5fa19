package defaults;

import app.auth3.AuthContract;

/**
 * An AuthListener that ignores every event, used while no listener is set.
 */
public class EmptyAuthListener implements AuthContract.AuthListener {

    @Override
    public void onStateChanged(AuthContract.AuthResult state) {
    }

    @Override
    public void onAuthorizationCancelled() {
    }

    @Override
    public void onTokenError() {
    }

    @Override
    public void onWrongAccessLevel() {
    }

    @Override
    public void onAuthorizationFailed() {
    }
}
