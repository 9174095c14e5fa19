/*
 * Connects an AuthContract controller to an AuthView. onCreate registers viewCallbacks with the
 * controller, and those callbacks turn controller events into view calls. State changes are routed
 * through handleState. handleState is also replayed on onCreate and resume, so the view is rebuilt
 * from the controller's current state. onDestroy unregisters the callbacks.
 */
package app.auth3;

import com.belnonex.evmelix.core.api.dal.TokenEntity;
import app.log.Log2;
import app.webview.ConsentListener;
import callback.UrlCallback;

class AuthPresenter implements AuthLifecycle {
    private static final String TAG = AuthPresenter.class.getSimpleName();

    private final AuthContract authController;
    private final AuthView view;
    private final ConsentListener listener;

    /**
     * Each controller event maps to view calls. A wrong access level also reloads the
     * authorization page after informing the view, so the user can sign in again.
     */
    private final AuthContract.AuthListener viewCallbacks = new AuthContract.AuthListener() {

        @Override
        public void onStateChanged(AuthContract.AuthResult authResult) {
            Log2.debug(getTag(), "onUpdate, state:" + authResult.state);
            dispatchState(AuthPresenter.this, authResult);
        }

        @Override
        public void onTokenError() {
            view.onTokenError();
        }

        @Override
        public void onWrongAccessLevel() {
            view.onWrongAccessLevel();
            requestLoadPage(AuthPresenter.this);
        }

        @Override
        public void onAuthorizationCancelled() {
            // deny is sent to the consent listener before the view is told about the cancellation.
            getListener(AuthPresenter.this).deny();
            view.onCancelled();

        }
        @Override
        public void onAuthorizationFailed() {
            view.onAuthorizationFailed();
        }
    };

    AuthPresenter(AuthView view, AuthContract authController, ConsentListener listener) {
        this.view = view;
        this.authController = authController;
        this.listener = listener;
    }

    static ConsentListener getListener(AuthPresenter instance) {
        return instance.listener;
    }

    static AuthView getView(AuthPresenter instance) {
        return instance.view;
    }

    static void requestLoadPage(AuthPresenter instance) {
        instance.loadAuthorizationPage();
    }

    static void dispatchState(AuthPresenter instance, AuthContract.AuthResult authResult) {
        instance.handleState(authResult);
    }

    static String getTag() {
        return TAG;
    }

    private void loadAuthorizationPage() {
        Log2.debug(TAG, "loadAuthorizationPage");
        // The controller supplies the authorization URL and the view loads it in its web view.
        authController.deliverLogoutUrl(new UrlCallback() {
                                            @Override
                                            public void accept(Object url) {
                                                view.loadUrl((String) url);
                                            }
                                        }
        );
    }

    private void handleAuthorized(AuthContract.AuthResult authResult) {
        Log2.debug(TAG, "onAuthorizationSuccess");
        TokenEntity token = authResult.token;
        // The consent listener is dismissed and progress is hidden before the token is handed to
        // the view.
        listener.dismiss();
        view.hideProgress();
        view.notifyAuthorized(token);
    }

    private void handleState(AuthContract.AuthResult authResult) {
        switch (authResult.state) {
            case AUTHORIZING:
                view.showLoadingView();
                break;
            case AUTHORIZATION_FAILED:
                view.clearCookies();
                break;
            // Resets to a clean sign-in: cookies and the shared session are cleared before a fresh
            // authorization page loads. A new AuthController starts in this state, so onCreate
            // loads the page straight away.
            case NOT_AUTHORIZED:
                view.hideLoadingView();
                view.clearCookies();
                authController.clearSession();
                loadAuthorizationPage();
                break;
            case AUTHORIZED:
                handleAuthorized(authResult);
                break;
        }
    }

    @Override
    public void resume() {
        // Shows progress and hides loading, then replays the current state. An AUTHORIZING state
        // therefore shows the loading view again, and NOT_AUTHORIZED reloads the page.
        view.showProgress();
        view.hideLoadingView();
        handleState(authController.getState());
    }

    @Override
    public void pause() {
        view.showProgress();
    }

    @Override
    public void stop() {
        view.hideProgress();
    }

    @Override
    public void onCreate() {
        // Callbacks are registered first, so any later controller event reaches this presenter.
        // The current state is replayed next, and accept goes to the consent listener last.
        authController.setListener(viewCallbacks);
        handleState(authController.getState());
        listener.accept();
    }

    @Override
    public void handleRedirect(String url) {
        authController.handleResponse(url);
    }

    @Override
    public void onDestroy() {
        // Detaches viewCallbacks, so later controller events stop reaching this presenter and its
        // view.
        authController.setListener(null);

    }
}
