/*
 * Turns the redirect URLs of an OAuth login page into authorization state. startAuthorization
 * hands the configured login URL to a caller-supplied action; later URLs are passed to
 * handleAuthorizationResponse, which ignores those outside the callback host and otherwise reads
 * the code, scope and error description. A code with an acceptable scope moves the state to
 * AUTHORIZING and asks the token resolver for a token on a new thread; the result comes back on
 * the Android main thread and becomes AUTHORIZED or a failure state. Each state change replaces
 * the ModelState snapshot and is pushed to the single listener.
 */
package com.belnonex.evmelix.core.login;

import android.net.Uri;
import android.util.Log;

import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.interfaces.ILoginSettings;
import com.belnonex.evmelix.core.login.null_objects.NullLoginModelListener;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NoLongerAuthorizedApiExceptionPredicate;
import com.belnonex.evmelix.core.predicate.hidrivesdk.UnauthorizedApiExceptionPredicate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel implements Login.Model {

    private static final String TAG = LoginModel.class.getSimpleName();

    /**
     * Starts NOT_AUTHORIZED with no token; updateState replaces the snapshot wholesale rather than
     * changing it.
     */
    private Login.Model.ModelState modelState = new ModelState(AuthorizationState.NOT_AUTHORIZED, null);
    /**
     * Never null: a no-op listener is used until one is set and again whenever null is passed, so
     * notifications need no null checks.
     */
    private Listener listener = new NullLoginModelListener();

    private final LoginTokenResolver loginTokenResolver;
    private final ILoginSettings loginSettings;

    public LoginModel(ILoginSettings loginSettings,
                      LoginTokenResolver loginTokenResolver) {
        this.loginSettings = loginSettings;
        this.loginTokenResolver = loginTokenResolver;
    }

    @Override
    public ModelState state() {
        return modelState;
    }

    /**
     * Passing null detaches the caller, which is how LoginPresenter.onDestroy unregisters.
     */
    @Override
    public void setListener(Listener listener) {
        this.listener = (listener == null) ? new NullLoginModelListener() : listener;
    }

    @Override
    public void startAuthorization(ParamAction<String> loadUrlAction) {
        // The URL comes from the settings with the configured query parameters appended; the
        // action decides how to load it, for the presenter by loading it into the web view.
        loadUrlAction.execute(loginSettings.getLoginUrl());
    }

    @Override
    public void handleAuthorizationResponse(String responseUrl) {
        Log.d(TAG, "handleAuthorizationResponse");
        checkRedirectUrl(responseUrl);
    }

    /**
     * Only URLs beginning with the callback host string are inspected; any other URL returns
     * without touching state or listener, so ordinary page navigation passes through. The test is
     * a plain string prefix match, not a parse of the host.
     */
    private void checkRedirectUrl(String url) {
        // check if redirect url
        if (url.startsWith(this.loginSettings.getOauthCallbackHost())) {
            Uri parseUri = Uri.parse(url);
            String code = parseUri.getQueryParameter(loginSettings.getAuthCodeQueryKey());
            String scope = parseUri.getQueryParameter(loginSettings.getAuthScopeQueryKey());
            // The error key is fixed here, unlike the code and scope keys, which come from the
            // settings.
            String errorDescription = parseUri.getQueryParameter("error_description");

            // A code takes precedence over any error; with a code, a null scope or one equal to
            // the minimal scope ignoring case starts token loading, and any other scope reports a
            // wrong access level without changing state. Example: minimal scope read with returned
            // scope READ passes, while "read write" fails, because the match is whole-string, not
            // a subset check.
            if (code != null) {
                if (checkMinimalScope(scope)) {
                    updateState(AuthorizationState.AUTHORIZING);
                    loadAccessToken(code);
                } else {
                    onWrongAccessLevelError();
                }
            } else if (errorDescription != null && errorDescription.equalsIgnoreCase("authorization denied by resource owner")) {
                // Only this exact description, ignoring case, counts as the user cancelling; a
                // callback URL with neither a code nor that description is reported as a generic
                // failure. Neither path changes the state.
                handleAuthorizationCancelled();
            } else {
                handleAuthorizationFailed();
            }
        }
    }

    /**
     * Returns true for a missing scope, so a response that omits the scope parameter is accepted.
     */
    private boolean checkMinimalScope(String scope) {
        return scope == null || loginSettings.getMinimalScope().equalsIgnoreCase(scope);
    }

    private void handleAuthorizationFailed() {
        Log.d(TAG, "onAuthorizationFailed");
        listener.onAuthorizationFailed();
    }

    private void handleAuthorizationCancelled() {
        Log.d(TAG, "onAuthorizationCancelled");
        listener.onAuthorizationCancelled();
    }

    private void loadAccessToken(String code) {
        Log.d(TAG, "start loading accessToken");
        // The subscription is not kept, so it cannot be cancelled; callbacks still arrive after
        // onDestroy and then reach the no-op listener. Each emitted token produces its own
        // AUTHORIZED update.
        loginTokenResolver.resolve(code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onGetAccessTokenSuccess,
                        this::onGetAccessTokenError
                );
    }

    private void onGetAccessTokenSuccess(TokenEntity result) {
        updateState(AuthorizationState.AUTHORIZED, result);
    }

    /**
     * Tests the unauthorized predicate first, then the no-longer-authorized one; both lead to
     * AUTHORIZATION_FAILED. Any other error returns to NOT_AUTHORIZED, which makes the presenter
     * clear web data and reload the login page. In every branch onUpdate fires before the failure
     * callback, because updateState runs first.
     */
    private void onGetAccessTokenError(Throwable error) {
        Log.d(TAG, "onGetAccessTokenError");
        if (new UnauthorizedApiExceptionPredicate().satisfied(error)) {
            updateState(AuthorizationState.AUTHORIZATION_FAILED);
            listener.onAuthorizationFailedNotAuthorized();
        } else if (new NoLongerAuthorizedApiExceptionPredicate().satisfied(error)) {
            updateState(AuthorizationState.AUTHORIZATION_FAILED);
            listener.onAuthorizationFailedNoLongerAuthorized();
        } else {
            updateState(AuthorizationState.NOT_AUTHORIZED);
            listener.onAuthorizationFailed();
        }
    }

    /**
     * Keeps the token of the current snapshot, so moving to AUTHORIZING or a failure state carries
     * whatever token was held before.
     */
    private void updateState(AuthorizationState authorizing) {
        updateState(authorizing, modelState.tokenEntity);
    }

    /**
     * The new snapshot is stored before notifying, so a listener calling state() inside onUpdate
     * already sees it.
     */
    private void updateState(AuthorizationState state, TokenEntity tokenEntity) {
        this.modelState = new ModelState(state, tokenEntity);
        listener.onUpdate(modelState);
    }

    private void onWrongAccessLevelError() {
        Log.d(TAG, "onWrongAccessLevelError");
        listener.onWrongAccessLevelError();
    }
}
