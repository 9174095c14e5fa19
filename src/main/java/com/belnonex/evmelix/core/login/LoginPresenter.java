/*
 * Mediates between the login view and model. On creation it registers as the model's listener,
 * renders the current state and records a page view; afterwards web-view events from the view are
 * forwarded, with progress shown while a page loads and each intercepted URL handed to the model.
 * Model state changes are mapped onto view calls, and failure and cancel notifications pass
 * through to the view.
 */
package com.belnonex.evmelix.core.login;

import android.util.Log;

import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;

class LoginPresenter implements Login.Presenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    private final Login.View view;

    /**
     * State updates go through updateView; the failure and cancel notifications are relayed
     * straight to the view.
     */
    private final Login.Model.Listener loginModelListener = new Login.Model.Listener() {
        @Override
        public void onUpdate(Login.Model.ModelState modelState) {
            Log.d(TAG, "onUpdate, state:" + modelState.state);
            updateView(modelState);
        }

        @Override
        public void onAuthorizationFailed() {
            view.onAuthorizationFailed();
        }

        @Override
        public void onAuthorizationFailedNotAuthorized() {
            view.onAuthorizationFailedNotAuthorized();
        }

        @Override
        public void onAuthorizationFailedNoLongerAuthorized() {
            view.onAuthorizationFailedNoLongerAuthorized();
        }

        // After telling the view, loads the login page again so the user can retry; the model's
        // state is left unchanged by this error.
        @Override
        public void onWrongAccessLevelError() {
            view.onWrongAccessLevelError();
            loadAuthorizationPage();
        }

        @Override
        public void onAuthorizationCancelled() {
            // The denial is recorded with the tracker before the view is told.
            eventTracker.deny();
            view.onAuthorizationCancelled();
        }
    };

    private final Login.Model model;
    private final LoginEventTracker eventTracker;

    public LoginPresenter(Login.View view,
                          Login.Model model,
                          LoginEventTracker eventTracker) {
        this.view = view;
        this.model = model;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onCreate() {
        // Registered before the first render, since rendering NOT_AUTHORIZED loads the login page
        // and the model must be able to report on the redirects that follow.
        model.setListener(loginModelListener);

        // Renders whatever state the model already holds, so a model already AUTHORIZED reports
        // success at once instead of showing the login page.
        updateView(model.state());
        eventTracker.trackPage();
    }

    @Override
    public void onDestroy() {
        // Null makes the model fall back to its no-op listener, detaching this presenter.
        model.setListener(null);
    }

    @Override
    public void onPageStarted() {
        view.showProgress();
    }

    @Override
    public void onPageFinished() {
        view.hideProgress();
    }

    @Override
    public void onShouldOverrideUrlLoading(String url) {
        // Every URL the web view is about to load goes to the model, which acts only on
        // callback-host URLs.
        model.handleAuthorizationResponse(url);
    }

    /**
     * Shows progress and hides the splash, then re-renders the current state; NOT_AUTHORIZED
     * reloads the login page, while AUTHORIZING shows again the splash just hidden.
     */
    @Override
    public void onReload() {
        view.showProgress();
        view.hideSplashView();
        updateView(model.state());
    }

    /**
     * Each of the four states has its own branch. Example: a token load ending in an unauthorized
     * error yields AUTHORIZATION_FAILED, so only web data is cleared, and the splash shown during
     * AUTHORIZING is left as it is while the failure callback reports the error.
     */
    private void updateView(Login.Model.ModelState modelState) {
        switch (modelState.state) {
            // Cookies and cached data are cleared before the login page is loaded, so it opens
            // without an earlier session's cookies.
            case NOT_AUTHORIZED:
                view.hideSplashView();
                view.clearWebViewData();
                loadAuthorizationPage();
                break;
            case AUTHORIZING:
                view.showSplashView();
                break;
            case AUTHORIZED:
                onAuthorizationSuccess(modelState);
                break;
            case AUTHORIZATION_FAILED:
                view.clearWebViewData();
                break;
        }
    }

    private void loadAuthorizationPage() {
        Log.d(TAG, "loadAuthorizationPage");
        model.startAuthorization(loadPageWithUrl);
    }

    /**
     * Relies on a non-null token in the AUTHORIZED snapshot; LoginModel reaches that state only
     * with a token emitted by the resolver, and RxJava does not allow a null emission.
     */
    private void onAuthorizationSuccess(Login.Model.ModelState modelState) {
        Log.d(TAG, "onAuthorizationSuccess");
        TokenEntity tokenEntity = modelState.tokenEntity;
        eventTracker.accept(tokenEntity.getUserId());

        view.hideProgress();
        view.authorizedSuccessfully(tokenEntity);
    }

    /**
     * Handed to the model as its load-URL callback, so the model never calls the view directly.
     */
    private final ParamAction<String> loadPageWithUrl = new ParamAction<String>() {
        @Override
        public void execute(String url) {
            view.loadUrl(url);
        }
    };
}
